package app.binding;

import androidx.lifecycle.MutableLiveData;

import com.lorvenor.viewmodel.SharedViewModel;

import databinding.BindingChangeListener;

/**
 * Writes one switch's checked state back into the shared view model. The binding creates four of
 * these, one per switch id, so the id alone picks the switch and the field.
 */
public final class SettingSwitchListener implements BindingChangeListener {

   public final FragmentSettingBinding binding;

   public final int switchId;

   public SettingSwitchListener(FragmentSettingBinding binding, int switchId) {
      this.switchId = switchId;
      this.binding = binding;
   }

   @Override
   public final void onCheckedChanged() {
      // Ids 0, 1 and 2 pick switchOne, switchTwo and switchThree. Any other id falls to the
      // default and drives switchFour into flagOne. Nothing happens while the binding has no
      // shared view model or the target field is null.
      switch(this.switchId) {
         case 0:
            boolean checkedOne = this.binding.switchOne.isChecked();
            SharedViewModel shared = this.binding.sharedViewModel;
            if (shared != null) {
               MutableLiveData liveDataFlagTwo = shared.flagTwo;
               if (liveDataFlagTwo != null) {
                  liveDataFlagTwo.setValue(checkedOne);
               }
            }
         break;
         case 1:
            boolean checkedTwo = this.binding.switchTwo.isChecked();
            SharedViewModel shared0 = this.binding.sharedViewModel;
            if (shared0 != null) {
               MutableLiveData liveDataFlagThree = shared0.flagThree;
               if (liveDataFlagThree != null) {
                  liveDataFlagThree.setValue(checkedTwo);
               }
            }
         break;
         case 2:
            boolean checkedThree = this.binding.switchThree.isChecked();
            SharedViewModel shared1 = this.binding.sharedViewModel;
            if (shared1 != null) {
               MutableLiveData liveDataAudioEnabled = shared1.audioEnabled;
               if (liveDataAudioEnabled != null) {
                  liveDataAudioEnabled.setValue(checkedThree);
               }
            }
         break;
         default:
            boolean checkedFour = this.binding.switchFour.isChecked();
            SharedViewModel shared2 = this.binding.sharedViewModel;
            if (shared2 != null) {
               MutableLiveData liveDataFlagOne = shared2.flagOne;
               if (liveDataFlagOne != null) {
                  liveDataFlagOne.setValue(checkedFour);
               }
            }
      }
   }
}
