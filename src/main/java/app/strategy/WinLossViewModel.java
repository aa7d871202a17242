/*
 * Tracks a run of entered hand results, keeping one row per entry in StateModel and, from the
 * fourth row on, a running profit and a next stake scaled by the RoadPatterns multiplier table.
 * addResult is the entry point: it scores the new row against recommendedType, then derives profit
 * and stake from an earlier row through getWinAndLossFactor, which leans on getWinFactor,
 * getLoseCount and getRecentItems. The risk checks hasThreeLose, hasLosePattern and hasPendingStop
 * can pause the stake or raise it to win back a loss. Stop amounts or the last multiplier end the
 * run through showDialog. Otherwise the next side comes from matching the last four types against
 * RoadPatterns.validPatterns, and the results reach the UI through the LiveData fields. clearState
 * empties the rows so a new run starts again from index -1.
 */
package app.strategy;

import presenter.Presenter;
import app.betting.BetType;
import app.betting.ButtonItem;
import app.betting.RoadPatterns;
import app.betting.RoundResult;
import app.dialog.DialogData;
import logging.Logger;
import app.model.GamePlaySettingModel;
import app.model.OtherModel;
import app.model.StateModel;
import app.util.ListUtils;
import com.lorvenor.R;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * state is the table every method reads and writes; recommendedType is both the side offered for
 * the next hand and the side the next entry is scored against.
 */
public final class WinLossViewModel extends Presenter {
    public final StateModel state;
    /**
     * Not set by the constructor; addResult reads chip, winStopAmount, loseStopAmount,
     * aiIntelligent and riskPause from it once the fourth row exists, so it must be assigned
     * before that call.
     */
    public GamePlaySettingModel settings;
    /**
     * Starts as B and is replaced only with values from computeRecommendedType, which yields B or
     * P.
     */
    public BetType recommendedType;
    /**
     * Refers to the same object as dialogLiveData, exposed under a second name.
     */
    public final MutableLiveData dialog;
    /**
     * Grows by one digit on every addResult call, so it holds the whole entry history as a digit
     * string.
     */
    public final MutableLiveData recommendedText;
    public final MutableLiveData profitText;
    public final MutableLiveData dialogLiveData;
    public final List buttons;

    public WinLossViewModel(Application application) {
        super(application);
        // Six keypad items, each a color resource and a label.
        this.buttons = CollectionsKt.listOf(new ButtonItem[]{new ButtonItem(R.color.keypad_key, "C"), new ButtonItem(R.color.keypad_key, ""), new ButtonItem(R.color.keypad_undo, ""), new ButtonItem(R.color.keypad_key, "1"), new ButtonItem(R.color.keypad_key, "2"), new ButtonItem(R.color.keypad_key, "0")});
        this.dialogLiveData = new MutableLiveData();
        this.dialog = this.dialogLiveData;
        this.recommendedText = new MutableLiveData("");
        this.profitText = new MutableLiveData(".0.0");
        this.recommendedType = BetType.B;
        this.state = new StateModel();
    }

    // Walks back from the end of the table and collects the items until one with zero profit is met.
    public static ArrayList getRecentItems(WinLossViewModel viewModel, int flags) {
        // Bit 0 of flags picks the start row: set (callers pass 3) starts at row 4, the fifth row
        // and the first one addResult scores; clear (callers pass 2) starts at row 5. subList
        // needs fromIndex not above size, and the calls in this class come only when the table is
        // that long.
        int fromIndex = (flags & 1) != 0 ? 4 : 5;
        int size = viewModel.state.otherModelList.size();
        ArrayList result = new ArrayList();
        StateModel state = viewModel.state;
        // A table of fewer than four rows gives an empty list.
        if (state.otherModelList.size() >= 4) {
            List subList = state.otherModelList.subList(fromIndex, size);
            Logger.log("filterAfterProfitIsZero: " + subList);
            // Profits 0, 10, -10, 20 from fromIndex on give the rows with 10, -10 and 20, back in
            // entry order; a newest row with profit 0 gives an empty list.
            for (OtherModel item : (List<OtherModel>) CollectionsKt.reversed(subList)) {
                if (item.profitValue == 0.0) {
                    break;
                }
                result.add(item);
            }
            return new ArrayList(CollectionsKt.reversed(result));
        }
        return result;
    }

    /**
     * Each call adds exactly one entry to itemTypeList, bottomIndexRecordList and otherModelList,
     * so the three lists stay the same length.
     */
    public final void addResult(BetType type) {
        int ordinal = type.ordinal();
        MutableLiveData history = this.recommendedText;
        // Ordinal 0 appends 1, ordinal 1 appends 2, any other ordinal appends 0.
        if (ordinal != 0) {
            if (ordinal != 1) {
                history.setValue(history.getValue() + "0");
            } else {
                history.setValue(history.getValue() + "2");
            }
        } else {
            history.setValue(history.getValue() + "1");
        }

        StateModel state = this.state;
        state.itemTypeList.add(type);
        // clearState sets bottomTableLastIndex to -1, so the first entry of a run records index 0.
        int index = ++state.bottomTableLastIndex;
        state.bottomIndexRecordList.add(Integer.valueOf(index));
        // The first four entries get a bare row; scoring starts with the fifth, once four earlier
        // types exist for the recommendation. A tie that misses the recommendation is marked Stop,
        // not Lose.
        if (state.itemTypeList.size() < 5) {
            state.otherModelList.add(new OtherModel(type));
        } else {
            state.otherModelList.add(new OtherModel(type));
            if (type == this.recommendedType) {
                ((OtherModel) CollectionsKt.last(state.otherModelList)).winAndLose = RoundResult.Win;
                ((OtherModel) CollectionsKt.last(state.otherModelList)).winAndLoseFactor = RoundResult.Win;
            } else if (type == BetType.T) {
                ((OtherModel) CollectionsKt.last(state.otherModelList)).winAndLose = RoundResult.Stop;
                ((OtherModel) CollectionsKt.last(state.otherModelList)).winAndLoseFactor = RoundResult.Stop;
            } else {
                ((OtherModel) CollectionsKt.last(state.otherModelList)).winAndLose = RoundResult.Lose;
                ((OtherModel) CollectionsKt.last(state.otherModelList)).winAndLoseFactor = RoundResult.Lose;
            }
        }

        if (state.otherModelList.size() >= 4) {
            // The fourth row seeds the run with a stake of one chip and zero profit, for example
            // stake 10.0 for chip 10.
            if (state.otherModelList.size() == 4) {
                ((OtherModel) CollectionsKt.last(state.otherModelList)).recommendedValue = (double) this.settings.chip;
                state.recommendedValue.setValue((double) this.settings.chip);
                state.profitValue.setValue(0.0);
            } else {
                // The row assigned next is the same one getWinAndLossFactor tests for zero
                // profit, so its profit must be written before the factor is asked for. With chip
                // 10, an earlier profit of 20, an earlier stake of 10 and a factor of 2, a win
                // gives profit 30 and a next stake of 20. A tie copies profit and stake unchanged.
                if (type == this.recommendedType) {
                    Logger.log("addBottomTableItems profitValue: " + ((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).profitValue);
                    Logger.log("addBottomTableItems recommendedValue: " + ((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).recommendedValue);
                    Logger.log("addBottomTableItems getWinAndLossFactor() win: " + this.getWinAndLossFactor());
                    ((OtherModel) CollectionsKt.last(state.otherModelList)).profitValue = ((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).profitValue + ((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).recommendedValue;
                    ((OtherModel) CollectionsKt.last(state.otherModelList)).recommendedValue = (double) this.settings.chip * this.getWinAndLossFactor();
                    ((OtherModel) CollectionsKt.last(state.otherModelList)).winFactor = this.getWinAndLossFactor();
                    Logger.log("000000000000000: " + ((OtherModel) CollectionsKt.last(state.otherModelList)).recommendedValue);
                    Logger.log("000000000000000: " + ((OtherModel) CollectionsKt.last(state.otherModelList)).winFactor);
                    state.recommendedValue.setValue(((OtherModel) CollectionsKt.last(state.otherModelList)).recommendedValue);
                    state.profitValue.setValue(((OtherModel) CollectionsKt.last(state.otherModelList)).profitValue);
                } else if (type == BetType.T) {
                    ((OtherModel) CollectionsKt.last(state.otherModelList)).profitValue = ((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).profitValue;
                    ((OtherModel) CollectionsKt.last(state.otherModelList)).recommendedValue = ((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).recommendedValue;
                } else {
                    // A loss subtracts the earlier stake, so profit 20 with stake 10 becomes 10;
                    // the factor is also kept as lossFactor, which the multiplier stop check below
                    // compares.
                    Logger.log("addBottomTableItems getWinAndLossFactor() lose: " + this.getWinAndLossFactor());
                    ((OtherModel) CollectionsKt.last(state.otherModelList)).profitValue = ((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).profitValue - ((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).recommendedValue;
                    ((OtherModel) CollectionsKt.last(state.otherModelList)).recommendedValue = (double) this.settings.chip * this.getWinAndLossFactor();
                    ((OtherModel) CollectionsKt.last(state.otherModelList)).lossFactor = this.getWinAndLossFactor();
                    state.profitValue.setValue(((OtherModel) CollectionsKt.last(state.otherModelList)).profitValue);
                    state.recommendedValue.setValue(((OtherModel) CollectionsKt.last(state.otherModelList)).recommendedValue);
                }

                // While the previous hand was paused, the new hand keeps its values.
                if (getRecentItems(this, 3).size() >= 2 && ((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).isStop) {
                    Logger.log("-----" + state.recommendedValue.getValue());
                    // The tie test keeps a paused tie from freezing the values; the new row is
                    // marked Stop, which hasLosePattern drops and which makes the fifth-row factor
                    // 1.
                    if (((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).type != BetType.T && ((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).isStop) {
                        ((OtherModel) CollectionsKt.last(state.otherModelList)).profitValue = ((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).profitValue;
                        ((OtherModel) CollectionsKt.last(state.otherModelList)).recommendedValue = ((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).recommendedValue;
                        ((OtherModel) CollectionsKt.last(state.otherModelList)).winAndLose = RoundResult.Stop;
                        state.profitValue.setValue(((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).profitValue);
                        state.recommendedValue.setValue(((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).recommendedValue);
                    }
                }
            }

            Logger.log("iThreeLose: " + this.hasThreeLose() + "  , iLose: " + this.hasLosePattern());
            // Without a risk pattern, aiIntelligent raises the stake to cover the whole loss plus
            // winStopAmount once the loss reaches five chips: chip 10 and profit -60 give 60 >=
            // 50, so with winStopAmount 100 the stake is 160.
            if (!this.hasThreeLose() && !this.hasLosePattern()) {
                if (this.settings.aiIntelligent) {
                    if (state.profitValue.getValue().doubleValue() < 0.0) {
                        double loss = Math.abs(state.profitValue.getValue().doubleValue());
                        if (loss >= this.settings.chip * 5) {
                            if (state.profitValue.getValue().doubleValue() < 0.0) {
                                state.recommendedValue.setValue(Math.abs(state.profitValue.getValue().doubleValue()) + this.settings.winStopAmount);
                                ((OtherModel) CollectionsKt.last(state.otherModelList)).recommendedValue = Math.abs(state.profitValue.getValue().doubleValue()) + this.settings.winStopAmount;
                            }
                        }
                    }
                }
            } else {
                // A risk pattern pauses only when no pause is pending: the stake drops to 0, the
                // paused text replaces profitText, and the row is flagged isStop so the final text
                // update below leaves that text in place.
                if (this.settings.riskPause && !this.hasPendingStop()) {
                    state.recommendedValue.setValue(0.0);
                    this.profitText.setValue(this.getApplication().getApplicationContext().getString(R.string.paused));
                    this.showDialog("\u6682\u505c", RoadPatterns.riskWarning(), 2, false);
                    ((OtherModel) CollectionsKt.last(state.otherModelList)).isStop = true;
                }

                // The recovery stake is always stored on the row here, but reaches the
                // recommendedValue LiveData only when riskPause is on and a pause is already
                // pending.
                if (this.settings.aiIntelligent) {
                    if (state.profitValue.getValue().doubleValue() < 0.0) {
                        ((OtherModel) CollectionsKt.last(state.otherModelList)).recommendedValue = Math.abs(state.profitValue.getValue().doubleValue()) + this.settings.winStopAmount;
                        if (this.settings.riskPause && this.hasPendingStop()) {
                            state.recommendedValue.setValue(Math.abs(state.profitValue.getValue().doubleValue()) + this.settings.winStopAmount);
                        }
                    }
                }
            }

            // Reaching a stop amount ends the run with a dialog and returns before recommendedType
            // and profitText change. A profit of exactly zero is measured against loseStopAmount.
            // With winStopAmount 100, a profit of 100 shows the type 1 dialog.
            if (state.profitValue.getValue().doubleValue() > 0.0) {
                double profit = state.profitValue.getValue().doubleValue();
                if (profit >= this.settings.winStopAmount) {
                    Logger.log("达到赢停金额: " + (this.settings != null ? Integer.valueOf(this.settings.winStopAmount) : null));
                    this.showDialog("结束", RoadPatterns.stopAmountMessage(true), 1, true);
                    return;
                }
            } else {
                double loss = Math.abs(state.profitValue.getValue().doubleValue());
                if (loss >= this.settings.loseStopAmount) {
                    Logger.log("达到输停金额，请重开");
                    this.showDialog("结束", RoadPatterns.stopAmountMessage(false), 0, true);
                    return;
                }
            }

            Logger.log("profitValue: " + state.profitValue.getValue());
            Logger.log("recommendedValue: " + state.recommendedValue.getValue());
            // The last multiplier is the deepest loss step; a row whose lossFactor equals it ends
            // the run. An empty multiplier table gives null and skips the check.
            Integer stopMultiplier = (Integer) CollectionsKt.lastOrNull(RoadPatterns.multipliers);
            int lossFactor = ((OtherModel) CollectionsKt.last(state.otherModelList)).lossFactor;
            if (stopMultiplier != null && stopMultiplier.intValue() == lossFactor) {
                this.showDialog("结束", RoadPatterns.lossStopMessage(), 0, true);
                return;
            }

            // The new side is computed from the types including this entry and is also saved on
            // the row.
            this.recommendedType = this.computeRecommendedType();
            if (state.otherModelList.size() >= 4) {
                ((OtherModel) CollectionsKt.last(state.otherModelList)).recommendedType = this.recommendedType;
            }
        }

        Logger.log("currentRecommendedValue: " + state.recommendedValue.getValue());
        double currentValue = state.recommendedValue.getValue().doubleValue();
        // Recommendation P with stake 20.0 gives "2.20.0"; B with stake -5.0 gives "1.-5.0".
        String prefix = this.recommendedType != BetType.B ? "2" : "1";
        String separator = currentValue < 0.0 ? ".-" : ".";
        // A hand that has just started a risk pause keeps the pause text set above.
        if (!((OtherModel) CollectionsKt.last(state.otherModelList)).isStop) {
            this.profitText.setValue(prefix + separator + Math.abs(currentValue));
        }
        // Recomputes recommendedType once four types exist; for the first three entries it keeps
        // its value.
        this.updateRecommendedType();

        Logger.log("add " + type.name() + " profit: " + state.profitValue.getValue());
        Logger.log("add " + type.name() + " recommendedValue: " + state.recommendedValue.getValue());
        Logger.log("add " + type.name() + " stateModel: " + state);
        Logger.log("add " + type.name() + " recommendedHandType: " + this.recommendedType.name());
    }

    // Looks from the end for the first result that is not skipped (ordinal 3) and checks its ordinal.
    public final boolean containsWin(List list) {
        Logger.log("findFirstB: " + list);
        Iterator iterator = CollectionsKt.reversed(list).iterator();
        while (iterator.hasNext()) {
            int ordinal = ((OtherModel) iterator.next()).winAndLose.ordinal();
            // An empty list, or one holding only ordinal-3 results, falls through to false;
            // getWinFactor passes every recent row but the newest.
            if (ordinal == 2) {
                return true;
            }
            if (ordinal != 3) {
                return false;
            }
        }
        return false;
    }

    /**
     * Counts Lose rows since the last zero-profit row, from row 4 on; the count serves as an index
     * into multipliers.
     */
    public final int getLoseCount() {
        List recent = getRecentItems(this, 3);
        Logger.log("getAccumulateLoseCount: " + recent);
        int count = 0;
        for (OtherModel item : (List<OtherModel>) recent) {
            if (item.winAndLose == RoundResult.Lose) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns B when the last four types, in entry order, form a string in
     * RoadPatterns.validPatterns, and P otherwise, so T is never returned.
     */
    public final BetType computeRecommendedType() {
        StringBuilder builder = new StringBuilder();
        StateModel state = this.state;
        // Reading from the end stops once the text has four characters, which is four types when
        // each type prints as one character, and reversing restores entry order. With exactly four
        // types both branches give the same text.
        if (state.itemTypeList.size() != 4) {
            for (BetType betType : (List<BetType>) CollectionsKt.reversed(state.itemTypeList)) {
                builder.append(betType);
                if (builder.length() == 4) {
                    break;
                }
            }
            builder.reverse();
        } else {
            for (BetType betType : (List<BetType>) state.itemTypeList) {
                builder.append(betType);
            }
        }

        Logger.log("typeList1: " + builder);
        Logger.log("typeList2: " + builder);
        return RoadPatterns.validPatterns.contains(builder.toString()) ? BetType.B : BetType.P;
    }

    /**
     * Multiplier applied to chip for the next stake. The fourth entry gives 1, the fifth gives 2
     * unless its row is Stop, then 1. Later entries read the newest row's profit, which addResult
     * writes just before calling this.
     */
    public final int getWinAndLossFactor() {
        StateModel state = this.state;
        int size = state.itemTypeList.size();
        int factor = 1;
        if (size != 4) {
            if (size != 5) {
                // A newest row back at zero profit restarts the progression at 1; an earlier row
                // at zero gives 2.
                if (((OtherModel) CollectionsKt.last(state.otherModelList)).profitValue == 0.0) {
                    return 1;
                }
                if (((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).profitValue == 0.0) {
                    return 2;
                }

                Logger.log("getSecondToLastWinAndLoss: " + state.otherModelList.size());
                List recent = getRecentItems(this, 2);
                Logger.log("getSecondToLastWinAndLoss: " + recent);
                OtherModel previous;
                // previous is the second newest recent row counted from row 5, or the only one
                // when just one exists.
                if (recent.size() == 1) {
                    previous = (OtherModel) CollectionsKt.last(recent);
                } else {
                    previous = (OtherModel) recent.get(recent.size() - 2);
                }

                int ordinal = ((OtherModel) CollectionsKt.last(state.otherModelList)).winAndLose.ordinal();
                int result;
                // Ordinal 2 indexes multipliers by the Lose count; the conditional yields that
                // count in both cases since factor is 1 there. Two Lose rows give
                // multipliers.get(2). Ordinals other than 1 and 2 give 0, making the next stake 0.
                if (ordinal != 1) {
                    result = ordinal != 2 ? 0 : RoadPatterns.multipliers.get(this.getLoseCount() != 1 ? this.getLoseCount() : factor).intValue();
                } else {
                    Logger.log("getSecondToLastWinAndLoss -getWinAndLossFactor: " + previous);
                    Logger.log("getSecondToLastWinAndLoss -getWinAndLossFactor2: " + previous.lossFactor);
                    int previousOrdinal = previous.winAndLose.ordinal();
                    // After a previous row of ordinal 1 or 2, or when the newest row is Win, the
                    // factor comes from getWinFactor; otherwise from the Lose count.
                    if (previousOrdinal == 1 || previousOrdinal == 2) {
                        result = this.getWinFactor();
                    } else if (((OtherModel) CollectionsKt.last(state.otherModelList)).winAndLose == RoundResult.Win) {
                        result = this.getWinFactor();
                    } else {
                        result = RoadPatterns.multipliers.get(this.getLoseCount() != 1 ? this.getLoseCount() : factor).intValue();
                    }
                }
                return result;
            }

            if (((OtherModel) CollectionsKt.last(state.otherModelList)).winAndLose != RoundResult.Stop) {
                factor = 2;
            }
        }
        return factor;
    }

    public final int getWinFactor() {
        ArrayList recent = getRecentItems(this, 3);
        // No rows since the last zero profit gives 0, and so a stake of 0.
        if (recent.isEmpty()) {
            return 0;
        }

        int size = recent.size();
        Logger.log("getWinFactor 1: " + this.containsWin(recent.subList(0, size - 1)));
        if (((OtherModel) CollectionsKt.last(recent)).winAndLose == RoundResult.Win && this.containsWin(recent.subList(0, recent.size() - 1))) {
            Logger.log("getWinFactor 2: " + this.containsWin(recent.subList(0, recent.size() - 1)));
            // Indexed by the Lose count like the lookups in getWinAndLossFactor, so the same
            // bound on multipliers applies.
            return RoadPatterns.multipliers.get(this.getLoseCount()).intValue() * 2;
        }

        // Otherwise the parity of Win rows decides: Win, Lose has one Win and gives 2, while Win,
        // Win, Lose has two and gives 1. The guard throws instead of letting the counter wrap.
        int winCount = 0;
        for (Object item : recent) {
            if (((OtherModel) item).winAndLose == RoundResult.Win && ++winCount < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return winCount % 2 != 0 ? 2 : 1;
    }

    // True when the recent results, ties left out, contain Win, Lose, Win, Lose in a row.
    public final boolean hasLosePattern() {
        StateModel state = this.state;
        if (state.otherModelList.size() < 8) {
            return false;
        }
        if (((OtherModel) CollectionsKt.last(state.otherModelList)).winAndLose != RoundResult.Win) {
            return false;
        }

        ArrayList results = new ArrayList();
        // The rows are read newest first, so a match is Lose, Win, Lose, Win in entry order, and
        // any four-result window counts, not only the newest. Fewer than eight rows, or a newest
        // row that is not Win, returns false first.
        List recent = CollectionsKt.reversed(getRecentItems(this, 3));
        Logger.log("filterAfterProfitIsZero iLose: " + recent);
        ArrayList allResults = new ArrayList();
        for (OtherModel item : (List<OtherModel>) recent) {
            allResults.add(item.winAndLose);
        }

        Logger.log("iLose list2: " + allResults);
        // Stop results are dropped before the window check, so a tie between a Win and a Lose does
        // not break the pattern.
        for (RoundResult result : (ArrayList<RoundResult>) allResults) {
            if (result != RoundResult.Stop) {
                results.add(result);
                if (results.size() >= 4) {
                    int count = results.size();
                    if (results.get(count - 4) == RoundResult.Win
                            && results.get(count - 3) == RoundResult.Lose
                            && results.get(count - 2) == RoundResult.Win
                            && results.get(count - 1) == RoundResult.Lose) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean hasThreeLose() {
        // Needs at least seven rows. Reading newest first, ordinal 1 ends the scan and ordinal 2
        // adds one; three of those before any ordinal 1 return true, and other ordinals are passed
        // over.
        if (this.state.otherModelList.size() < 7) {
            return false;
        }

        Logger.log("filterAfterProfitIsZero  iThreeLose: " + CollectionsKt.reversed(getRecentItems(this, 3)));
        int count = 0;
        for (OtherModel item : (List<OtherModel>) CollectionsKt.reversed(getRecentItems(this, 3))) {
            int ordinal = item.winAndLose.ordinal();
            if (ordinal == 1) {
                break;
            }
            if (ordinal == 2 && ++count == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the row at elementAt 2 or 3 is paused and is not a tie; addResult uses it so a new
     * risk pattern does not start a second pause, and to decide whether the recovery stake is
     * published.
     */
    public final boolean hasPendingStop() {
        StateModel state = this.state;
        return ((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).type != BetType.T && ((OtherModel) ListUtils.elementAt(state.otherModelList, 2)).isStop || ((OtherModel) ListUtils.elementAt(state.otherModelList, 3)).isStop && ((OtherModel) ListUtils.elementAt(state.otherModelList, 3)).type != BetType.T;
    }

    public final void updateRecommendedType() {
        if (this.state.itemTypeList.size() >= 4) {
            this.recommendedType = this.computeRecommendedType();
        }
    }

    /**
     * Resets the run: profit and stake to 0, the dialog cleared, and bottomTableLastIndex to -1 so
     * the next entry records 0. settings is kept.
     */
    public final void clearState() {
        StateModel state = this.state;
        state.profitValue.setValue(0.0);
        state.recommendedValue.setValue(0.0);
        this.dialogLiveData.setValue(null);
        state.bottomTableLastIndex = -1;
        state.bottomIndexRecordList.clear();
        state.itemTypeList.clear();
        state.otherModelList.clear();
        this.recommendedText.setValue("");
        this.profitText.setValue("0.0");
        Logger.log("Clear stateModel: " + state);
    }

    /**
     * Callers pass type 2 with isStop false for a risk pause, type 1 for the win stop and type 0
     * for the loss and multiplier stops, those three with isStop true. setValue must be called on
     * the main thread.
     */
    public final void showDialog(final String title, final String message, final int type, final boolean isStop) {
        Logger.log("showDialog: ".concat(message));
        this.dialogLiveData.setValue(new DialogData(title, message, type, isStop));
    }
}
