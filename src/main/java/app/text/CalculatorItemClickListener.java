/*
 * Handles taps on the calculator's child views by position, and also serves as the OK callback of
 * the reset dialog it opens. Position 0 asks for confirmation, and on OK, onNavigate clears the
 * view model. Position 2 undoes the newest entry by trimming the recommended text and popping the
 * last record from each state list. Positions 3, 4 and 5 add B, P and T results. All state lives
 * in the fragment's WinLossViewModel and its StateModel.
 */
package app.text;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.betting.BetType;
import app.model.OtherModel;
import app.model.StateModel;
import app.strategy.WinLossViewModel;

import com.lorvenor.R;
import com.lorvenor.fragment.CalculatorFragment;

import app.widget.BaseQuickAdapter;

import callback.DialogListener;
import callback.ListItem;

import dialog.MaterialDialogBuilder;

import listener.OnItemChildClickListener;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import config.DialogConfig;

import view.DialogDismissListener;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CalculatorItemClickListener implements OnItemChildClickListener, DialogListener {
    public final CalculatorFragment fragment;

    public CalculatorItemClickListener(CalculatorFragment calculatorFragment) {
        this.fragment = calculatorFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        String shortened;
        String profitText;
        CalculatorFragment calculatorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(calculatorFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        // The OK listener is a new instance bound to the same fragment, so confirming the dialog
        // runs onNavigate below.
        if (position == 0) {
            MaterialDialogBuilder twoButtonDialog = MaterialDialogBuilder.showConfirm(calculatorFragment.getString(R.string.notice), calculatorFragment.getString(R.string.resetting), calculatorFragment.getString(R.string.confir));
            DialogConfig dialogConfig = new DialogConfig();
            dialogConfig.textSize = 16;
            twoButtonDialog.setMessageConfig(dialogConfig);
            twoButtonDialog.okListener = new CalculatorItemClickListener(calculatorFragment);
            twoButtonDialog.cancelListener = new DialogDismissListener(7);
            return;
        }
        // banker serves both as the undo text prefix test and as the result for position 3.
        BetType banker = BetType.B;
        if (position == 2) {
            // Undo the last entered result
            WinLossViewModel winLossViewModel = calculatorFragment.getViewModel();
            MutableLiveData recommendedText = winLossViewModel.recommendedText;
            Object currentText = recommendedText.getValue();
            // Throws if the text LiveData holds null. With an empty text the undo changes nothing
            // and returns at once.
            Intrinsics.checkNotNull(currentText);
            if (((CharSequence) currentText).length() > 0) {
                String text = (String) recommendedText.getValue();
                if (text != null) {
                    // length is at least 1 here, so endIndex is length minus 1 and exactly one
                    // character is dropped: a 3-character text keeps its first 2.
                    int length = text.length() - 1;
                    int endIndex = length >= 0 ? length : 0;
                    if (endIndex < 0) {
                        throw new IllegalArgumentException(("Requested character count " + endIndex + " is less than zero.").toString());
                    }
                    shortened = text.substring(0, endIndex > text.length() ? text.length() : endIndex);
                    Intrinsics.checkNotNullExpressionValue(shortened, "substring(...)");
                } else {
                    shortened = null;
                }
                recommendedText.setValue(shortened);
                StateModel stateModel = winLossViewModel.state;
                List<Integer> records = stateModel.bottomIndexRecordList;
                // Pops the newest bottom-table index. The last index falls back to -1 once none
                // remain: [0, 1, 1] becomes [0, 1] with last index 1, and [0] becomes [] with -1.
                records.remove(records.size() - 1);
                stateModel.bottomTableLastIndex = records.isEmpty() ? -1 : ((Number) CollectionsKt.last(records)).intValue();
                List<String> itemTypes = stateModel.itemTypeList;
                MutableLiveData profitValue = stateModel.profitValue;
                // itemTypeList and otherModelList are popped together. Profit and recommended
                // value are restored from the new last OtherModel, and keep their current values
                // when the popped one was the only one.
                if (!itemTypes.isEmpty()) {
                    itemTypes.remove(itemTypes.size() - 1);
                    List<OtherModel> otherModels = stateModel.otherModelList;
                    otherModels.remove(otherModels.size() - 1);
                    if (!otherModels.isEmpty()) {
                        profitValue.setValue(((OtherModel) CollectionsKt.last(otherModels)).profitValue);
                        stateModel.recommendedValue.setValue(((OtherModel) CollectionsKt.last(otherModels)).recommendedValue);
                    }
                }
                Object recommendedValue = stateModel.recommendedValue.getValue();
                Intrinsics.checkNotNull(recommendedValue);
                // Rebuilds the profit text as a prefix, "1" for B and "2" for any other type, then
                // a dot and the value, with a negative value written as ".-" plus its magnitude. B
                // with -25.0 gives "1.-25.0", and P with 10.0 gives "2.10.0".
                if (((Number) recommendedValue).doubleValue() >= 0.0d) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(winLossViewModel.recommendedType == banker ? "1" : "2");
                    builder.append(".");
                    builder.append(stateModel.recommendedValue.getValue());
                    profitText = builder.toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(winLossViewModel.recommendedType == banker ? "1" : "2");
                    builder.append(".-");
                    builder.append(Math.abs(((Number) recommendedValue).doubleValue()));
                    profitText = builder.toString();
                }
                winLossViewModel.profitText.setValue(profitText);
                // Runs after the text is built, so the prefix reflects the recommended type from
                // before this update.
                winLossViewModel.updateRecommendedType();
                String profitLog = "Back profit: " + profitValue.getValue();
                Intrinsics.checkNotNullParameter(profitLog, "log");
                Logger.log(profitLog);
                String recommendedValueLog = "Back recommendedValue: " + stateModel.recommendedValue.getValue();
                Intrinsics.checkNotNullParameter(recommendedValueLog, "log");
                Logger.log(recommendedValueLog);
                String stateModelLog = "Back stateModel: " + stateModel;
                Intrinsics.checkNotNullParameter(stateModelLog, "log");
                Logger.log(stateModelLog);
                String recommendedTypeLog = "Back recommendedHandType: " + winLossViewModel.recommendedType.name();
                Intrinsics.checkNotNullParameter(recommendedTypeLog, "log");
                Logger.log(recommendedTypeLog);
                return;
            }
            return;
        }
        // 3 adds B, 4 adds P and 5 adds T. Position 1 and any other value leave the state
        // untouched.
        if (position != 3) {
            if (position == 4) {
                calculatorFragment.getViewModel().addResult(BetType.P);
            } else if (position == 5) {
                calculatorFragment.getViewModel().addResult(BetType.T);
            }
        } else {
            calculatorFragment.getViewModel().addResult(banker);
        }
    }

    @Override
    public void onNavigate(ListItem listItem) {
        // The list item passed in must be the dialog itself, or the cast throws.
        MaterialDialogBuilder twoButtonDialog = (MaterialDialogBuilder) listItem;
        CalculatorFragment calculatorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(calculatorFragment, "this$0");
        // The text and recommended value are reset before clearState runs. The dialog closes only
        // after all three steps.
        calculatorFragment.getViewModel().recommendedText.setValue("");
        calculatorFragment.getViewModel().state.recommendedValue.setValue(Double.valueOf(0.0d));
        calculatorFragment.getViewModel().clearState();
        twoButtonDialog.dismiss();
    }
}
