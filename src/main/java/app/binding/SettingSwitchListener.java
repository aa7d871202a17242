/*
 * Writes one settings switch's checked state into the shared model. FragmentSettingBinding builds
 * one of these for each of its four switches and tells them apart by switchId.
 */
package app.binding;

import androidx.lifecycle.MutableLiveData;

import com.lorvenor.viewmodel.SharedViewModel;

import databinding.BindingChangeListener;

public final class SettingSwitchListener implements BindingChangeListener {

   /**
    * The binding supplies both the switch to read and the current shared model, so a model set
    * after construction is still the one written.
    */
   public final FragmentSettingBinding binding;

   /**
    * Fixed at construction; only 0, 1 and 2 have their own case.
    */
   public final int switchId;

   public SettingSwitchListener(FragmentSettingBinding binding, int switchId) {
      this.switchId = switchId;
      this.binding = binding;
   }

   @Override
   public final void onCheckedChanged() {
      // Ids 0, 1 and 2 pick settingRiskPause, settingAi and settingSound. Any other id falls to the
      // default and drives settingOddsSwitch into dealerOddsSwitch. Nothing happens while the binding has no
      // shared view model or the target field is null.
      switch(this.switchId) {
         case 0:
            // The state is read from the switch when the callback runs, not passed in, so it is
            // the value the switch holds after the change.
            boolean checkedOne = this.binding.settingRiskPause.isChecked();
            SharedViewModel shared = this.binding.sharedViewModel;
            if (shared != null) {
               MutableLiveData liveDataRiskPause = shared.riskPause;
               if (liveDataRiskPause != null) {
                  // setValue notifies observers. If the binding has registered this LiveData, that
                  // sets bit 256, and the next executeBindings finds the switch already matching
                  // and skips setChecked.
                  liveDataRiskPause.setValue(checkedOne);
               }
            }
         break;
         case 1:
            boolean checkedTwo = this.binding.settingAi.isChecked();
            SharedViewModel shared0 = this.binding.sharedViewModel;
            if (shared0 != null) {
               MutableLiveData liveDataAiIntelligent = shared0.aiIntelligent;
               if (liveDataAiIntelligent != null) {
                  liveDataAiIntelligent.setValue(checkedTwo);
               }
            }
         break;
         case 2:
            boolean checkedThree = this.binding.settingSound.isChecked();
            SharedViewModel shared1 = this.binding.sharedViewModel;
            if (shared1 != null) {
               MutableLiveData liveDataAudioEnabled = shared1.audioEnabled;
               if (liveDataAudioEnabled != null) {
                  liveDataAudioEnabled.setValue(checkedThree);
               }
            }
         break;
         default:
            boolean checkedFour = this.binding.settingOddsSwitch.isChecked();
            SharedViewModel shared2 = this.binding.sharedViewModel;
            if (shared2 != null) {
               MutableLiveData liveDataDealerOddsSwitch = shared2.dealerOddsSwitch;
               if (liveDataDealerOddsSwitch != null) {
                  liveDataDealerOddsSwitch.setValue(checkedFour);
               }
            }
      }
   }
}
