/*
 * Binds a settings screen to two view models and turns its clicks and switch toggles into actions.
 * Nine LiveData fields of the shared model and the title field of the settings model are
 * registered under indexes 0 to 9. When one of them changes, onFieldChange sets the matching bit
 * in dirtyFlags, and executeBindings later snapshots the flags, reads only the dirty values and
 * pushes them into the views. Row clicks reach onClick through ClickCallback objects built with
 * ids 1 to 7, while the four SettingSwitchListener objects write switch states back into the
 * shared model. Listeners are attached only in a pass that sees the initial-bind bit 8192.
 */
package app.binding;

import app.adapters.AppUtils;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseFragment;

import callback.ClickCallback;
import callback.ClickCallbackListener;

import checks.ViewChecks;

import com.lorvenor.R;
import com.lorvenor.fragment.SettingFragment;
import com.lorvenor.viewmodel.SharedViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;

import config.DialogConfig;

import async.Coroutines;

import base.DataBindingBase;

import dialog.DialogRunnable;
import dialog.LoadingDialog;
import dialog.MaterialDialogBuilder;

import view.DialogDismissListener;

import app.strategy.SettingViewModel;

import presenter.Presenter;

import app.text.SettingItemBinder;
import app.text.SettingsActionListener;
import app.text.SettingsDelayedTask;

import kotlin.Pair;

import logging.Logger;

import java.util.Arrays;

public final class FragmentSettingBinding extends SettingBinding implements ClickCallbackListener {

   /**
    * Maps the ids of six views to slots 18 to 23 of the array that mapBindings fills; the
    * constructor reads only slots 0 to 17, so these six get no field here.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Each ClickCallback is built with this binding and an id that selects a case in onClick, so
    * renumbering a callback means moving its case as well.
    */
   @Nullable
   public final ClickCallback rowClickListener1;
   @Nullable
   public final ClickCallback rowClickListener2;
   @Nullable
   public final ClickCallback rowClickListener3;
   @Nullable
   public final ClickCallback rowClickListener4;
   @Nullable
   public final ClickCallback rowClickListener5;
   @Nullable
   public final ClickCallback rowClickListener6;
   @Nullable
   public final ClickCallback rowClickListener7;
   /**
    * The four switch listeners are created at the top of the constructor, before the switches they
    * serve are assigned; each holds only this binding and an index and reads its switch only when
    * it is called.
    */
   public final SettingSwitchListener switchListener0;
   public final SettingSwitchListener switchListener1;
   public final SettingSwitchListener switchListener2;
   public final SettingSwitchListener switchListener3;
   /**
    * Bits 0 to 9 follow the updateRegistration index: audioEnabled, chip, modeIcon, title,
    * ratio, aiIntelligent, winStopAmount, loseStopAmount, riskPause, dealerOddsSwitch. 2048 is in every shared-model
    * mask, 4096 is in the title mask, and 8192 is in all of them.
    */
   public long dirtyFlags;
   @NonNull
   public final RelativeLayout settingCalculator;
   @NonNull
   public final RelativeLayout settingAbout;
   @NonNull
   public final RelativeLayout settingConnect;
   @NonNull
   public final RelativeLayout settingUpdate;
   @NonNull
   public final RelativeLayout settingLanguage;
   @NonNull
   public final RelativeLayout settingMode;
   @NonNull
   public final Switch settingOddsSwitch;
   @NonNull
   public final Switch settingRiskPause;
   @NonNull
   public final Switch settingSound;
   @NonNull
   public final Switch settingAi;

   static {
      sViewsWithIds.put(R.id.label1, 18);
      sViewsWithIds.put(R.id.label2, 19);
      sViewsWithIds.put(R.id.knobOne, 20);
      sViewsWithIds.put(R.id.knobThree, 21);
      sViewsWithIds.put(R.id.knobTwo, 22);
      sViewsWithIds.put(R.id.thresholdInput, 23);
   }

   public FragmentSettingBinding(@NonNull View root) {
      // Asks for 24 slots, which mapBindings fills from the layout under root, using sViewsWithIds
      // for slots 18 to 23.
      this(root, DataBindingBase.mapBindings(root, 24, sViewsWithIds));
   }

   private FragmentSettingBinding(@NonNull View root, Object[] views) {
      // The base class receives seven views by slot; each cast throws ClassCastException if the
      // layout puts a different view type at that slot.
      super(root, (EditText)views[5], (EditText)views[8], (EditText)views[7], (EditText)views[6], (ImageView)views[1], (ShapeableImageView)views[2], (TextView)views[4]);
      this.switchListener0 = new SettingSwitchListener(this, 0);
      this.switchListener1 = new SettingSwitchListener(this, 1);
      this.switchListener2 = new SettingSwitchListener(this, 2);
      this.switchListener3 = new SettingSwitchListener(this, 3);
      this.dirtyFlags = -1L;
      // Each setTag(null) clears the layout tag that was used to locate the view, once the view is
      // held in a field.
      this.settingChip.setTag(null);
      this.settingOdds.setTag(null);
      this.settingLoseStop.setTag(null);
      this.settingWinStop.setTag(null);
      this.backView.setTag(null);
      this.settingModeIcon.setTag(null);
      ((ConstraintLayout)views[0]).setTag(null);
      this.settingRiskPause = (Switch)views[10];
      this.settingRiskPause.setTag(null);
      this.settingAi = (Switch)views[11];
      this.settingAi.setTag(null);
      this.settingSound = (Switch)views[12];
      this.settingSound.setTag(null);
      this.settingCalculator = (RelativeLayout)views[13];
      this.settingCalculator.setTag(null);
      this.settingAbout = (RelativeLayout)views[14];
      this.settingAbout.setTag(null);
      this.settingConnect = (RelativeLayout)views[15];
      this.settingConnect.setTag(null);
      this.settingUpdate = (RelativeLayout)views[16];
      this.settingUpdate.setTag(null);
      this.settingLanguage = (RelativeLayout)views[17];
      this.settingLanguage.setTag(null);
      this.settingMode = (RelativeLayout)views[3];
      this.settingMode.setTag(null);
      this.settingOddsSwitch = (Switch)views[9];
      this.settingOddsSwitch.setTag(null);
      this.modeNameView.setTag(null);
      this.setRootTag(root);
      this.rowClickListener5 = new ClickCallback(this, 5);
      this.rowClickListener1 = new ClickCallback(this, 1);
      this.rowClickListener6 = new ClickCallback(this, 6);
      this.rowClickListener2 = new ClickCallback(this, 2);
      this.rowClickListener7 = new ClickCallback(this, 7);
      this.rowClickListener3 = new ClickCallback(this, 3);
      this.rowClickListener4 = new ClickCallback(this, 4);
      synchronized (this) {
         // only the initial-bind bit stays set
         this.dirtyFlags = 8192L;
      }

      // invalidateAll runs last, after every field, callback and listener exists, so any pass it
      // leads to finds none of the listeners it attaches still null.
      this.invalidateAll();
   }

   /**
    * Reads the flags once under the lock and clears them, so a change that lands during this pass
    * sets its bit again and is handled by the next pass instead of being lost. Each view is
    * touched only when its own mask matches: a mask is the field's bit plus 2048 and 8192, with
    * 4096 added for the title. Locals fall back to false, 0 or null when their group is not dirty,
    * but those fallbacks never reach a view, because every write sits under the same mask as its
    * read.
    */
   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SharedViewModel shared = this.sharedViewModel;
      SettingViewModel viewModel = this.viewModel;
      // These locals hold unboxed values for the view writes; booleans fall back to false and ints
      // to 0 when the LiveData or its value is null.
      boolean audioEnabledValue;
      String chipText;
      int modeIconRes;
      Double dealerOddsValue;
      boolean aiIntelligentValue;
      String winStopAmountText;
      String loseStopAmountText;
      boolean riskPauseValue;
      boolean dealerOddsSwitchValue;
      // 11255 is 8192 plus 2048 plus bits 0 to 2 and 4 to 9, so this outer test skips all nine
      // shared-model reads when only title bit 3 or 4096 is dirty.
      if ((dirty & 11255L) != 0L) {
         if ((dirty & 10241L) != 0L) {
            MutableLiveData liveDataAudioEnabled;
            // With no shared model, updateRegistration gets null, the value falls to false and the
            // sound switch is later unchecked; the other eight reads below behave the same way.
            if (shared != null) {
               liveDataAudioEnabled = shared.audioEnabled;
            } else {
               liveDataAudioEnabled = null;
            }

            // The index passed to updateRegistration is the localFieldId that onFieldChange later
            // switches on, so it must pair with the bit tested here: index 0 with bit 1, index 1
            // with bit 2, and so on.
            this.updateRegistration(0, liveDataAudioEnabled);
            Boolean audioEnabledBoxed;
            if (liveDataAudioEnabled != null) {
               audioEnabledBoxed = (Boolean)liveDataAudioEnabled.getValue();
            } else {
               audioEnabledBoxed = null;
            }

            if (audioEnabledBoxed != null) {
               audioEnabledValue = audioEnabledBoxed;
            } else {
               audioEnabledValue = false;
            }
         } else {
            audioEnabledValue = false;
         }

         if ((dirty & 10242L) != 0L) {
            MutableLiveData liveDataChip;
            if (shared != null) {
               liveDataChip = shared.chip;
            } else {
               liveDataChip = null;
            }

            this.updateRegistration(1, liveDataChip);
            Integer chipBoxed;
            if (liveDataChip != null) {
               chipBoxed = (Integer)liveDataChip.getValue();
            } else {
               chipBoxed = null;
            }

            // chipText stays null when chip has no value, and AppUtils.setText
            // receives that null.
            if (chipBoxed != null) {
               // Example: a chip value of 25 becomes "25"; no formatting is applied, so 1000 shows
               // as "1000".
               chipText = chipBoxed.toString();
            } else {
               chipText = null;
            }
         } else {
            chipText = null;
         }

         if ((dirty & 10244L) != 0L) {
            MutableLiveData liveDataModeIcon;
            if (shared != null) {
               liveDataModeIcon = shared.modeIcon;
            } else {
               liveDataModeIcon = null;
            }

            this.updateRegistration(2, liveDataModeIcon);
            Integer modeIconBoxed;
            if (liveDataModeIcon != null) {
               modeIconBoxed = (Integer)liveDataModeIcon.getValue();
            } else {
               modeIconBoxed = null;
            }

            if (modeIconBoxed != null) {
               modeIconRes = modeIconBoxed;
            } else {
               // A missing icon gives resource id 0, and that 0 is still passed to
               // setImageResource below.
               modeIconRes = 0;
            }
         } else {
            modeIconRes = 0;
         }

         if ((dirty & 10256L) != 0L) {
            MutableLiveData liveDataDealerOdds;
            if (shared != null) {
               liveDataDealerOdds = shared.dealerOdds;
            } else {
               liveDataDealerOdds = null;
            }

            // Index 4 sets bit 16, the same bit that the 10256 mask tests.
            this.updateRegistration(4, liveDataDealerOdds);
            if (liveDataDealerOdds != null) {
               // The Double stays boxed because null has its own meaning below: it leaves the odds
               // input untouched.
               dealerOddsValue = (Double)liveDataDealerOdds.getValue();
            } else {
               dealerOddsValue = null;
            }
         } else {
            dealerOddsValue = null;
         }

         if ((dirty & 10272L) != 0L) {
            MutableLiveData liveDataAiIntelligent;
            if (shared != null) {
               liveDataAiIntelligent = shared.aiIntelligent;
            } else {
               liveDataAiIntelligent = null;
            }

            this.updateRegistration(5, liveDataAiIntelligent);
            Boolean aiIntelligentBoxed;
            if (liveDataAiIntelligent != null) {
               aiIntelligentBoxed = (Boolean)liveDataAiIntelligent.getValue();
            } else {
               aiIntelligentBoxed = null;
            }

            if (aiIntelligentBoxed != null) {
               aiIntelligentValue = aiIntelligentBoxed;
            } else {
               aiIntelligentValue = false;
            }
         } else {
            aiIntelligentValue = false;
         }

         // 10304 holds bit 64, which onFieldChange sets for index 6.
         if ((dirty & 10304L) != 0L) {
            MutableLiveData liveDataWinStopAmount;
            if (shared != null) {
               liveDataWinStopAmount = shared.winStopAmount;
            } else {
               liveDataWinStopAmount = null;
            }

            this.updateRegistration(6, liveDataWinStopAmount);
            Integer winStopAmountBoxed;
            if (liveDataWinStopAmount != null) {
               winStopAmountBoxed = (Integer)liveDataWinStopAmount.getValue();
            } else {
               winStopAmountBoxed = null;
            }

            if (winStopAmountBoxed != null) {
               winStopAmountText = winStopAmountBoxed.toString();
            } else {
               winStopAmountText = null;
            }
         } else {
            winStopAmountText = null;
         }

         if ((dirty & 10368L) != 0L) {
            MutableLiveData liveDataLoseStopAmount;
            if (shared != null) {
               liveDataLoseStopAmount = shared.loseStopAmount;
            } else {
               liveDataLoseStopAmount = null;
            }

            this.updateRegistration(7, liveDataLoseStopAmount);
            Integer loseStopAmountBoxed;
            if (liveDataLoseStopAmount != null) {
               loseStopAmountBoxed = (Integer)liveDataLoseStopAmount.getValue();
            } else {
               loseStopAmountBoxed = null;
            }

            if (loseStopAmountBoxed != null) {
               loseStopAmountText = loseStopAmountBoxed.toString();
            } else {
               loseStopAmountText = null;
            }
         } else {
            loseStopAmountText = null;
         }

         if ((dirty & 10496L) != 0L) {
            MutableLiveData liveDataRiskPause;
            if (shared != null) {
               liveDataRiskPause = shared.riskPause;
            } else {
               liveDataRiskPause = null;
            }

            // Index 8 pairs with bit 256; SettingSwitchListener case 0 writes riskPause, so a
            // toggle of the risk switch comes back through this read.
            this.updateRegistration(8, liveDataRiskPause);
            Boolean riskPauseBoxed;
            if (liveDataRiskPause != null) {
               riskPauseBoxed = (Boolean)liveDataRiskPause.getValue();
            } else {
               riskPauseBoxed = null;
            }

            if (riskPauseBoxed != null) {
               riskPauseValue = riskPauseBoxed;
            } else {
               riskPauseValue = false;
            }
         } else {
            riskPauseValue = false;
         }

         if ((dirty & 10752L) != 0L) {
            MutableLiveData liveDataDealerOddsSwitch;
            if (shared != null) {
               liveDataDealerOddsSwitch = shared.dealerOddsSwitch;
            } else {
               liveDataDealerOddsSwitch = null;
            }

            // Index 9 pairs with bit 512; the odds switch's own listener writes this same
            // LiveData.
            this.updateRegistration(9, liveDataDealerOddsSwitch);
            Boolean dealerOddsSwitchBoxed;
            if (liveDataDealerOddsSwitch != null) {
               dealerOddsSwitchBoxed = (Boolean)liveDataDealerOddsSwitch.getValue();
            } else {
               dealerOddsSwitchBoxed = null;
            }

            if (dealerOddsSwitchBoxed != null) {
               dealerOddsSwitchValue = dealerOddsSwitchBoxed;
            } else {
               dealerOddsSwitchValue = false;
            }
         } else {
            dealerOddsSwitchValue = false;
         }
      } else {
         chipText = null;
         dealerOddsValue = null;
         winStopAmountText = null;
         loseStopAmountText = null;
         dealerOddsSwitchValue = false;
         audioEnabledValue = false;
         modeIconRes = 0;
         aiIntelligentValue = false;
         riskPauseValue = false;
      }

      // 12296 is 8192 plus 4096 plus 8, so the title is read when bit 3, 4096 or the initial-bind
      // bit is set, but not on 2048, which only the shared-model masks carry.
      long titleDirty = dirty & 12296L;
      String titleText;
      if (titleDirty != 0L) {
         MutableLiveData liveDataTitle;
         // The title comes from the settings model, not the shared one, so a missing settings
         // model leaves the title null even while the shared values bind.
         if (viewModel != null) {
            liveDataTitle = viewModel.title;
         } else {
            liveDataTitle = null;
         }

         // Index 3 is the only registration on the settings model, and its bit 8 appears only in
         // the 12296 mask.
         this.updateRegistration(3, liveDataTitle);
         if (liveDataTitle != null) {
            titleText = (String)liveDataTitle.getValue();
         } else {
            titleText = null;
         }
      } else {
         titleText = null;
      }

      if ((dirty & 10242L) != 0L) {
         AppUtils.setTextIfChanged(this.settingChip, chipText);
      }

      // Example: a dealerOdds of 2.0 gives "2.0"; a field showing "2" is replaced with "2.0",
      // while a field already showing "2.0" is left alone. A null value keeps whatever the user
      // typed, unlike the chip and the two stop fields, which pass null on.
      if ((dirty & 10256L) != 0L) {
         EditText oddsInput = this.settingOdds;
         String currentText = oddsInput.getText().toString();
         String dealerOddsText;
         if (dealerOddsValue != null) {
            dealerOddsText = dealerOddsValue.toString();
         } else {
            dealerOddsText = null;
         }

         // avoid resetting the cursor while the user is typing the same value
         if (dealerOddsText != null && !dealerOddsText.equals(currentText)) {
            oddsInput.setText(dealerOddsText);
         }
      }

      if ((dirty & 10368L) != 0L) {
         AppUtils.setTextIfChanged(this.settingLoseStop, loseStopAmountText);
      }

      if ((dirty & 10304L) != 0L) {
         AppUtils.setTextIfChanged(this.settingWinStop, winStopAmountText);
      }

      // This block runs only when 8192 is set, which the constructor arranges, so listeners are
      // attached on the first pass and not on passes driven only by value changes.
      if ((dirty & 8192L) != 0L) {
         this.settingCalculator.setOnClickListener(this.rowClickListener3);
         this.settingAbout.setOnClickListener(this.rowClickListener4);
         this.settingConnect.setOnClickListener(this.rowClickListener5);
         this.settingUpdate.setOnClickListener(this.rowClickListener6);
         this.settingLanguage.setOnClickListener(this.rowClickListener7);
         this.settingMode.setOnClickListener(this.rowClickListener2);
         // Each switch gets the listener that writes the same field it displays: settingRiskPause with
         // riskPause, settingAi with aiIntelligent, settingSound with audioEnabled, settingOddsSwitch with
         // dealerOddsSwitch.
         Logger.setCheckedListener(this.settingRiskPause, this.switchListener0);
         Logger.setCheckedListener(this.settingAi, this.switchListener1);
         Logger.setCheckedListener(this.settingSound, this.switchListener2);
         Logger.setCheckedListener(this.settingOddsSwitch, this.switchListener3);
         // The back view uses callback 1, which calls performAction on the settings model.
         this.backView.setOnClickListener(this.rowClickListener1);
      }

      if ((dirty & 10244L) != 0L) {
         this.settingModeIcon.setImageResource(modeIconRes);
      }

      // On the first pass the checked listeners above are already attached when these setChecked
      // calls run.
      if ((dirty & 10496L) != 0L) {
         CompoundButton buttonOne = this.settingRiskPause;
         // setChecked is called only on an actual change. That keeps the switch listener from
         // writing an unchanged value straight back into riskPause; the same holds for the three
         // switches below.
         if (buttonOne.isChecked() != riskPauseValue) {
            buttonOne.setChecked(riskPauseValue);
         }
      }

      if ((dirty & 10272L) != 0L) {
         CompoundButton buttonTwo = this.settingAi;
         if (buttonTwo.isChecked() != aiIntelligentValue) {
            buttonTwo.setChecked(aiIntelligentValue);
         }
      }

      if ((dirty & 10241L) != 0L) {
         CompoundButton buttonThree = this.settingSound;
         if (buttonThree.isChecked() != audioEnabledValue) {
            buttonThree.setChecked(audioEnabledValue);
         }
      }

      if ((dirty & 10752L) != 0L) {
         CompoundButton buttonFour = this.settingOddsSwitch;
         if (buttonFour.isChecked() != dealerOddsSwitchValue) {
            buttonFour.setChecked(dealerOddsSwitchValue);
         }
      }

      if (titleDirty != 0L) {
         AppUtils.setTextIfChanged(this.modeNameView, titleText);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Any set bit counts, including 8192 before the first pass, so a newly built binding reports
      // pending work.
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   /**
    * localFieldId is the index given to updateRegistration, and fieldId 0 stands for the whole
    * observed value. The method sets bit 1 << localFieldId and returns true, and it returns false
    * for any other fieldId or any index above 9. Example: a new chip value arrives as index 1 and
    * sets bit 2, and the next executeBindings passes the 10242 test and rewrites only the chip
    * text.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      boolean handled = true;
      switch(localFieldId) {
      // Cases 0 to 9 differ only in the bit they set; a new registration index needs its own case
      // here and its bit in the executeBindings masks, or its changes never reach a view.
      case 0:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
            }
         } else {
            handled = false;
         }

         return handled;
      case 1:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
            }
         } else {
            handled = false;
         }

         return handled;
      case 2:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 4L;
            }
         } else {
            handled = false;
         }

         return handled;
      case 3:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
            }
         } else {
            handled = false;
         }

         return handled;
      case 4:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 16L;
            }
         } else {
            handled = false;
         }

         return handled;
      case 5:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 32L;
            }
         } else {
            handled = false;
         }

         return handled;
      case 6:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 64L;
            }
         } else {
            handled = false;
         }

         return handled;
      case 7:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 128L;
            }
         } else {
            handled = false;
         }

         return handled;
      case 8:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 256L;
            }
         } else {
            handled = false;
         }

         return handled;
      case 9:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 512L;
            }
         } else {
            handled = false;
         }

         return handled;
      default:
         return false;
      }
   }

   /**
    * Dispatches a ClickCallback id to one row action. Every case first checks its target, the
    * settings model or the fragment, and does nothing when that field is null.
    */
   @Override
   public final void onClick(int callbackId) {
      switch(callbackId) {
         case 1: {
            // The settings model is used here as a Presenter, and performAction runs on it
            // directly.
            Presenter presenter = this.viewModel;
            if (presenter != null) {
               presenter.performAction();
            }
            break;
         }
         case 2: {
            SettingFragment fragment = this.fragment;
            if (fragment != null) {
               // setCancelable(false) means a back press or a touch outside does not close this
               // dialog.
               BottomDialog.build(new SettingItemBinder(fragment)).setCancelable(false).show();
            }
            break;
         }
         case 3: {
            SettingFragment fragment = this.fragment;
            if (fragment != null) {
               // Only an isAuthorized value equal to Boolean.FALSE sends the user to another
               // screen; a true value goes on to the confirm dialog.
               if (ViewChecks.areEqual(fragment.getSharedViewModel().isAuthorized.getValue(), Boolean.FALSE)) {
                  // Built from an empty pair array, so the destination receives an empty Bundle.
                  Bundle args = Logger.bundleOf(Arrays.copyOf(new Pair[0], 0));
                  try {
                     NavController router = AppUtils.findNavController(fragment);
                     // Navigates by the numeric id. Both a successful navigate and the catch break
                     // out of the case, so an unauthorized user never sees the confirm dialog,
                     // even when navigation throws and the exception is only printed.
                     router.navigate(2131296334, args);
                     break;
                  } catch (Exception e) {
                     e.printStackTrace();
                     break;
                  }
               }
               // On the authorized path, a confirm dialog with message text size 16 is set up;
               // confirming runs SettingsActionListener on the fragment, and cancelling goes to
               // DialogDismissListener 9.
               MaterialDialogBuilder confirmDialog = MaterialDialogBuilder.showConfirm(fragment.getString(R.string.calculator_notice), fragment.getString(R.string.resetting), fragment.getString(R.string.confir));
               DialogConfig messageConfig = new DialogConfig();
               messageConfig.textSize = 16;
               confirmDialog.setMessageConfig(messageConfig);
               confirmDialog.okListener = new SettingsActionListener(fragment);
               confirmDialog.cancelListener = new DialogDismissListener(9);
            }
            break;
         }
         case 4: {
            BaseFragment fragment = this.fragment;
            if (fragment != null) {
               // The about dialog uses the same text size of 16 and sets no listener.
               MaterialDialogBuilder messageDialog = MaterialDialogBuilder.showMessage(fragment.getString(R.string.about_title), fragment.getString(R.string.confirm));
               DialogConfig messageConfig = new DialogConfig();
               messageConfig.textSize = 16;
               messageDialog.setMessageConfig(messageConfig);
            }
            break;
         }
         case 5: {
            SettingFragment fragment = this.fragment;
            if (fragment != null) {
               // The navigation goes to the connect-platform screen with no arguments. A failure,
               // such as a second tap after the first navigation has already left the settings
               // destination, throws, and the exception is printed and swallowed.
               Bundle args = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
               try {
                  NavController router = NavHostFragment.findNavController(fragment);
                  router.navigate(R.id.action_settingFragment_to_connectPlatformFragment, args);
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            break;
         }
         case 6: {
            SettingFragment fragment = this.fragment;
            if (fragment != null) {
               // The loading dialog is shown before the coroutine starts; if it has no dialog
               // implementation yet, the DialogRunnable is not posted.
               LoadingDialog loadingDialog = LoadingDialog.show(fragment.getString(R.string.checking));
               loadingDialog.dismissListener = new DialogDismissListener(10);
               if (loadingDialog.getDialogImpl() != null) {
                  AppUtils.runOnUiThread(new DialogRunnable(loadingDialog, 1));
               }
               // The task runs in the fragment's lifecycle scope, so it is cancelled when that
               // lifecycle is destroyed.
               Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, new SettingsDelayedTask(fragment, null), 3);
            }
            break;
         }
         case 7: {
            SettingFragment fragment = this.fragment;
            if (fragment != null) {
               // The menu lists the ten language names in this array's order, and the tapped
               // item's index and text go to SettingsActionListener, so the order here decides
               // which index each language gets.
               String[] options = new String[]{fragment.getString(R.string.language_chinese), fragment.getString(R.string.language_english), fragment.getString(R.string.language_japanese), fragment.getString(R.string.language_korean),
                     fragment.getString(R.string.language_thai), fragment.getString(R.string.language_vietnamese), fragment.getString(R.string.language_khmer), fragment.getString(R.string.language_malay), fragment.getString(R.string.language_filipino),
                     fragment.getString(R.string.language_burmese)};
               DialogConfig itemConfig = new DialogConfig();
               // Centered gravity is applied to the menu text through textInfo.
               itemConfig.gravity = Gravity.CENTER;
               BottomMenu.build().setMenuList(options).setOnMenuItemClickListener(new SettingsActionListener(fragment))
                     .setMenuTextInfo(itemConfig.textInfo()).show(fragment.requireActivity());
            }
            break;
         }
         default:
            break;
      }
   }
}
