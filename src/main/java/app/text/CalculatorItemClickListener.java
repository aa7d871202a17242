package app.text;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.betting.BetType;
import app.model.OtherModel;
import app.model.StateModel;
import app.strategy.WinLossViewModel;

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

/**
 * Serves two roles: it handles child clicks on the calculator's button grid, and it is the confirm
 * handler of the reset dialog that position 0 opens.
 */
public final class CalculatorItemClickListener implements OnItemChildClickListener, DialogListener {
    public final CalculatorFragment fragment;

    public CalculatorItemClickListener(CalculatorFragment calculatorFragment) {
        this.fragment = calculatorFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        String string;
        String sbSubstring;
        CalculatorFragment calculatorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(calculatorFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        if (i == 0) {
            MaterialDialogBuilder twoButtonDialog = MaterialDialogBuilder.showConfirm(calculatorFragment.getString(2131820797), calculatorFragment.getString(2131820809), calculatorFragment.getString(2131820762));
            DialogConfig dialogConfig = new DialogConfig();
            dialogConfig.textSize = 16;
            twoButtonDialog.setMessageConfig(dialogConfig);
            // A fresh instance of this class handles the confirm button, so confirming lands in
            // onResetClick below.
            twoButtonDialog.okListener = new CalculatorItemClickListener(calculatorFragment);
            twoButtonDialog.cancelListener = new DialogDismissListener(7);
            return;
        }
        // Banker is held here because position 3 and the "1"/"2" prefix below both need it.
        BetType betType = BetType.B;
        if (i == 2) {
            // Undo the last entered result
            WinLossViewModel winLossViewModel = (WinLossViewModel) calculatorFragment.getViewModel();
            MutableLiveData recommendedText = winLossViewModel.recommendedText;
            Object currentText = recommendedText.getValue();
            Intrinsics.checkNotNull(currentText);
            // If the text is empty, the whole undo is skipped and none of the lists are touched.
            if (((CharSequence) currentText).length() > 0) {
                String str = (String) recommendedText.getValue();
                if (str != null) {
                    int length = str.length() - 1;
                    // The end index is clamped to zero so substring never gets a negative end. For
                    // example, "BPB" becomes "BP" and "B" becomes "".
                    int i2 = length >= 0 ? length : 0;
                    if (i2 < 0) {
                        throw new IllegalArgumentException(("Requested character count " + i2 + " is less than zero.").toString());
                    }
                    string = str.substring(0, i2 > str.length() ? str.length() : i2);
                    Intrinsics.checkNotNullExpressionValue(string, "substring(...)");
                } else {
                    string = null;
                }
                recommendedText.setValue(string);
                StateModel stateModel = winLossViewModel.state;
                List<Integer> list = stateModel.bottomIndexRecordList;
                // The record list, item types and models are popped in step. The table's last
                // index falls back to -1 once the record list is empty.
                list.remove(list.size() - 1);
                stateModel.bottomTableLastIndex = list.isEmpty() ? -1 : ((Number) CollectionsKt.last(list)).intValue();
                List<String> list2 = stateModel.itemTypeList;
                MutableLiveData profitValue = stateModel.profitValue;
                if (!list2.isEmpty()) {
                    list2.remove(list2.size() - 1);
                    List<OtherModel> list3 = stateModel.otherModelList;
                    list3.remove(list3.size() - 1);
                    // When the last model has just been popped, profit and recommended value keep
                    // their current values.
                    if (!list3.isEmpty()) {
                        profitValue.setValue(((OtherModel) CollectionsKt.last(list3)).profitValue);
                        stateModel.recommendedValue.setValue(((OtherModel) CollectionsKt.last(list3)).recommendedValue);
                    }
                }
                Object recommendedValue = stateModel.recommendedValue.getValue();
                Intrinsics.checkNotNull(recommendedValue);
                if (((Number) recommendedValue).doubleValue() >= 0.0d) {
                    StringBuilder sbSubstring2 = new StringBuilder();
                    // The prefix is 1 when the recommended type is Banker and 2 for any other
                    // type.
                    sbSubstring2.append(winLossViewModel.recommendedType == betType ? "1" : "2");
                    sbSubstring2.append(".");
                    sbSubstring2.append(stateModel.recommendedValue.getValue());
                    sbSubstring = sbSubstring2.toString();
                } else {
                    StringBuilder sbSubstring3 = new StringBuilder();
                    sbSubstring3.append(winLossViewModel.recommendedType == betType ? "1" : "2");
                    sbSubstring3.append(".-");
                    sbSubstring3.append(Math.abs(((Number) recommendedValue).doubleValue()));
                    sbSubstring = sbSubstring3.toString();
                }
                winLossViewModel.profitText.setValue(sbSubstring);
                // The prefix above uses the recommended type from before this refresh.
                winLossViewModel.updateRecommendedType();
                String strM = "Back profit: " + profitValue.getValue();
                Intrinsics.checkNotNullParameter(strM, "log");
                Logger.log(strM);
                String strM2 = "Back recommendedValue: " + stateModel.recommendedValue.getValue();
                Intrinsics.checkNotNullParameter(strM2, "log");
                Logger.log(strM2);
                String strM3 = "Back stateModel: " + stateModel;
                Intrinsics.checkNotNullParameter(strM3, "log");
                Logger.log(strM3);
                String strM4 = "Back recommendedHandType: " + winLossViewModel.recommendedType.name();
                Intrinsics.checkNotNullParameter(strM4, "log");
                Logger.log(strM4);
                return;
            }
            return;
        }
        if (i != 3) {
            if (i == 4) {
                ((WinLossViewModel) calculatorFragment.getViewModel()).addResult(BetType.P);
            } else if (i == 5) {
                ((WinLossViewModel) calculatorFragment.getViewModel()).addResult(BetType.T);
            }
        } else {
            ((WinLossViewModel) calculatorFragment.getViewModel()).addResult(betType);
        }
    }

    @Override
    public void onNavigate(ListItem listItem) {
        MaterialDialogBuilder twoButtonDialog = (MaterialDialogBuilder) listItem;
        CalculatorFragment calculatorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(calculatorFragment, "this$0");
        ((WinLossViewModel) calculatorFragment.getViewModel()).recommendedText.setValue("");
        ((WinLossViewModel) calculatorFragment.getViewModel()).state.recommendedValue.setValue(Double.valueOf(0.0d));
        ((WinLossViewModel) calculatorFragment.getViewModel()).clearState();
        twoButtonDialog.dismiss();
    }
}
