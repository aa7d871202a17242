/*
 * Turns each hand's bet type into cells in three 6-by-84 grids and into a profit record that sets
 * the stake and side suggested for the next hand. The top, center and bottom placement methods
 * each keep their own last index and index history in the shared StateModel. addBottomTableItems
 * also appends to otherModelList and uses the size of itemTypeList to pick the phase of a hand.
 * Stakes come from getWinAndLossFactor and getWinFactor, which read the records after the latest
 * zero profit. loadSettings must run first, because the stake math reads its snapshot and
 * requireSharedViewModel throws until it has run.
 */
package app.strategy;

import app.util.ListUtils;

import async.Coroutines;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.adapters.AppUtils;
import app.betting.BetType;
import app.betting.CellType;
import app.betting.RoadPatterns;
import app.betting.RoundResult;
import app.model.BottomTableModel;
import app.model.GamePlayModel;
import app.model.GamePlaySettingModel;
import app.model.OtherModel;
import app.model.StateModel;
import app.model.TableModel;
import app.widget.TableAdapter;

import app.dialog.DialogData;

import com.lorvenor.R;
import com.lorvenor.viewmodel.SharedViewModel;

import androidx.appcompat.app.AppCompatDelegate;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import presenter.Presenter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class StrategyViewModel extends Presenter {
    /**
     * Stored by loadSettings and read through requireSharedViewModel, which throws while it is
     * still null. Dealer odds and the odds switch are read live from this model's LiveData, not
     * from the settings snapshot.
     */
    public SharedViewModel sharedViewModel;
    /**
     * Snapshot built by loadSettings as a new GamePlaySettingModel. While it is null, the stake
     * math fails its not-null checks on chip, the stop amounts and the flags.
     */
    public GamePlaySettingModel gamePlaySettings;
    public boolean shouldPlayWelcome;
    /**
     * Receives the localized paused string when the risk pause triggers in addBottomTableItems.
     */
    public final MutableLiveData suspendedMessage;
    /**
     * Carries the DialogData posted by showDialog. clearState sets it to null so that an observer
     * attached later is not handed the last dialog again.
     */
    public final MutableLiveData dialogEvents;
    /**
     * Holds the same LiveData object as dialogEvents, so both names see the same events.
     */
    public final MutableLiveData dialogEventsRef;
    public final MutableLiveData multiplier;
    /**
     * Six rows by 84 columns, so every grid holds 504 cells. The placement code treats index plus
     * columnCount as the cell below and index plus one as the cell to the right; indexes below
     * columnCount form the first row.
     */
    public final int rowCount;
    public final int columnCount;
    /**
     * Shared state for all three grids and the profit records. resetGame clears the bottom-grid
     * parts and the hand records.
     */
    public final StateModel stateModel;
    /**
     * Side suggested for the next hand, either B or P from computeSuggestedType. It is B at start
     * and again after clearState.
     */
    public BetType suggestedType;
    /**
     * Top grid: a cell holds one hand's type plus any ties that came after it while that cell was
     * current.
     */
    public ArrayList<TableModel> topTable;
    /**
     * Center grid: each hand, ties included, gets its own cell.
     */
    public ArrayList<TableModel> centerTable;
    /**
     * Bottom grid: from the fifth hand on, one cell per hand with a colour, a cell type and the
     * signed stake in chips.
     */
    public final ArrayList<BottomTableModel> bottomTable;

    /**
     * Inserts at position 1, so the side clip plays right after the first entry (the next-hand
     * prompt) and before the amount clips. The list must already hold at least one entry, or
     * ArrayList.add throws IndexOutOfBoundsException.
     */
    public static void addAudioPath(ArrayList audioFiles, String language, String fileName) {
        audioFiles.add(1, language + "/" + fileName);
    }

    /**
     * Returns the records from index 4 or 5 on that come after the latest one with zero profit,
     * oldest first. With fewer than four records it is empty, which makes getWinFactor return 0
     * and the lose count 0.
     */
    public static ArrayList getRecentRecords(StrategyViewModel strategyViewModel, int mask) {
        // The odd bit picks index 4, so mask 3 starts there and mask 2 starts at index 5. Callers
        // pass 3 for the win and lose counts and 2 for getWinAndLossFactor.
        int startIndex = (mask & 1) != 0 ? 4 : 5;
        int size = strategyViewModel.stateModel.otherModelList.size();
        strategyViewModel.getClass();
        ArrayList records = new ArrayList();
        StateModel stateModel = strategyViewModel.stateModel;
        if (stateModel.otherModelList.size() >= 4) {
            // subList is a view of otherModelList and is only read here; the chosen records are
            // collected into a separate list.
            List subList = stateModel.otherModelList.subList(startIndex, size);
            String log = "filterAfterProfitIsZero: " + subList;
            Intrinsics.checkNotNullParameter(log, "log");
            Logger.info(log);
            Iterator it = CollectionsKt.reversed(subList).iterator();
            while (it.hasNext()) {
                OtherModel otherModel = (OtherModel) it.next();
                // Walks back from the newest record and ends at the latest zero profit. For
                // example, profits of 10, -5, 0, 20 from the start index collect only the 20.
                if (otherModel.profitValue == 0.0d) {
                    break;
                }
                records.add(otherModel);
            }
            // The walk collected records newest first, so this flips them back.
            records = new ArrayList(CollectionsKt.reversed(records));
        }
        return records;
    }

    /**
     * Returns the first app-level locale set through AppCompatDelegate. Every caller here falls
     * back to English when it gives null.
     */
    public static Locale getCurrentLocale() {
        return AppCompatDelegate.getApplicationLocales().get(0);
    }

    /**
     * Logs the message and posts a DialogData. LiveData.setValue must be called on the main
     * thread. The int type and the isStop flag are passed through unchanged.
     */
    public final void showDialog(String title, String message, int type, boolean isStop) {
        String log = "showDialog: ".concat(message);
        Intrinsics.checkNotNullParameter(log, "log");
        Logger.info(log);
        this.dialogEvents.setValue(new DialogData(title, message, type, isStop));
    }

    /**
     * Logs the incoming settings and two shared LiveData values, then stores the shared model. It
     * copies each settings field into a new GamePlaySettingModel, so this model keeps its own
     * instance.
     */
    public final void loadSettings(SharedViewModel sharedViewModel) {
        GamePlaySettingModel gamePlaySettingModel = sharedViewModel.gamePlaySettings;
        // When the shared model has no settings, settingsText stays null and the log reads
        // "sharedViewModel: null".
        String settingsText = null;
        if (gamePlaySettingModel != null) {
            GamePlayModel gamePlayModel = gamePlaySettingModel.gamePlayModel;
            int chip = gamePlaySettingModel.chip;
            int winStopAmount = gamePlaySettingModel.winStopAmount;
            int loseStopAmount = gamePlaySettingModel.loseStopAmount;
            double dealerOdds = gamePlaySettingModel.dealerOdds;
            boolean dealerOddsSwitch = gamePlaySettingModel.dealerOddsSwitch;
            boolean riskPause = gamePlaySettingModel.riskPause;
            boolean aiIntelligent = gamePlaySettingModel.aiIntelligent;
            boolean sound = gamePlaySettingModel.sound;
            StringBuilder sb = new StringBuilder("gamePlayModel: ");
            sb.append(gamePlayModel);
            sb.append(", chip: ");
            sb.append(chip);
            sb.append(", winStopAmount: ");
            sb.append(winStopAmount);
            sb.append(", loseStopAmount: ");
            sb.append(loseStopAmount);
            sb.append(", dealerOdds: ");
            sb.append(dealerOdds);
            sb.append(", dealerOddsSwitch: ");
            sb.append(dealerOddsSwitch);
            sb.append(", riskPause: ");
            sb.append(riskPause);
            sb.append(", aiIntelligent: ");
            sb.append(aiIntelligent);
            sb.append(", sound: ");
            sb.append(sound);
            settingsText = sb.toString();
        }
        String settingsLog = "sharedViewModel: " + settingsText;
        Intrinsics.checkNotNullParameter(settingsLog, "log");
        Logger.info(settingsLog);
        String riskPauseLog = "sharedViewModel: " + sharedViewModel.riskPause.getValue();
        Intrinsics.checkNotNullParameter(riskPauseLog, "log");
        Logger.info(riskPauseLog);
        String aiIntelligentLog = "sharedViewModel: " + sharedViewModel.aiIntelligent.getValue();
        Intrinsics.checkNotNullParameter(aiIntelligentLog, "log");
        Logger.info(aiIntelligentLog);
        this.sharedViewModel = sharedViewModel;
        // Throws NullPointerException when the shared model has no settings. By then
        // sharedViewModel is already stored, so requireSharedViewModel works, but gamePlaySettings
        // keeps its old value.
        Intrinsics.checkNotNull(gamePlaySettingModel);
        GamePlayModel gamePlayModel = gamePlaySettingModel.gamePlayModel;
        int chip = gamePlaySettingModel.chip;
        int winStopAmount = gamePlaySettingModel.winStopAmount;
        int loseStopAmount = gamePlaySettingModel.loseStopAmount;
        double dealerOdds = gamePlaySettingModel.dealerOdds;
        boolean dealerOddsSwitch = gamePlaySettingModel.dealerOddsSwitch;
        boolean riskPause = gamePlaySettingModel.riskPause;
        boolean aiIntelligent = gamePlaySettingModel.aiIntelligent;
        boolean sound = gamePlaySettingModel.sound;
        this.gamePlaySettings = new GamePlaySettingModel(gamePlayModel, chip, winStopAmount, loseStopAmount, dealerOdds, dealerOddsSwitch, riskPause, aiIntelligent, sound);
    }

    /**
     * Records one hand and updates profit, stake, pauses, stops and the next suggestion, then
     * places the hand's bottom cell. The first four records only get fixed offsets, and the fourth
     * seeds the stake with one chip. The win-stop, lose-stop and last-multiplier exits return
     * early, so that hand gets no bottom cell and no entry in bottomIndexRecordList.
     */
    public final void addBottomTableItems(BetType betType, BetType recommendedType, TableAdapter bottomTableAdapter, TableAdapter centerTableAdapter) {
        ArrayList bottomTable = this.bottomTable;
        Intrinsics.checkNotNullParameter(recommendedType, "recommendedType");
        Intrinsics.checkNotNullParameter(bottomTableAdapter, "bottomTableAdapter");
        Intrinsics.checkNotNullParameter(centerTableAdapter, "centerTableAdapter");
        StateModel stateModel = this.stateModel;
        GamePlaySettingModel settings = this.gamePlaySettings;
        Logger.debug("addBottomTableItems start: " + stateModel);
        List otherModelList = stateModel.otherModelList;
        int typeCount = stateModel.itemTypeList.size();
        RoundResult stop = RoundResult.Stop;
        BetType tie = BetType.T;
        // Each call adds exactly one record, so otherModelList.size() counts the calls since the
        // last reset, including calls that return early.
        otherModelList.add(new OtherModel(betType));
        if (typeCount >= 5) {
            // From the fifth hand on, each record is marked as won, lost or stopped
            RoundResult result;
            // A match with recommendedType counts as a win even when the hand is a tie. A tie that
            // was not recommended is Stop, and any other mismatch is Lose.
            if (betType == recommendedType) {
                result = RoundResult.Win;
            } else if (betType == tie) {
                result = stop;
            } else {
                result = RoundResult.Lose;
            }
            OtherModel newest = (OtherModel) CollectionsKt.last(otherModelList);
            newest.winAndLose = result;
            newest.winAndLoseFactor = result;
        }
        int firstRowIndex = 0;
        if (stateModel.otherModelList.size() >= 4) {
            // The fourth record starts the progression with a stake of one chip and a profit of
            // zero. For example, chip 10 gives a shown stake of 10.0.
            if (stateModel.otherModelList.size() == 4) {
                OtherModel last = (OtherModel) CollectionsKt.last(stateModel.otherModelList);
                Integer chip = settings != null ? Integer.valueOf(settings.chip) : null;
                Intrinsics.checkNotNull(chip);
                last.recommendedValue = chip.intValue();
                stateModel.recommendedValue.setValue(Double.valueOf(chip.intValue()));
                stateModel.profitValue.setValue(Double.valueOf(0.0d));
            } else {
                OtherModel last = (OtherModel) CollectionsKt.last(stateModel.otherModelList);
                // Profit and stake for this hand build on the values stored in previous.
                OtherModel previous = (OtherModel) ListUtils.elementAt(stateModel.otherModelList, 2);
                if (betType == recommendedType) {
                    Logger.debug("addBottomTableItems profitValue: " + previous.profitValue);
                    Logger.debug("addBottomTableItems recommendedValue: " + previous.recommendedValue);
                    // A win adds the stake that rode on previous: profit 20 with stake 10 gives
                    // 30. The new stake is chip times the factor from getWinAndLossFactor, so a
                    // factor of 0 gives a stake of 0.
                    last.profitValue = previous.profitValue + previous.recommendedValue;
                    int winFactor = getWinAndLossFactor();
                    Logger.debug("getWinAndLossFactor winFactor: " + winFactor);
                    Integer chip = settings != null ? Integer.valueOf(settings.chip) : null;
                    Intrinsics.checkNotNull(chip);
                    last.recommendedValue = ((double) chip.intValue()) * winFactor;
                    last.winFactor = winFactor;
                    Logger.debug("000000000000000: " + last.recommendedValue);
                    stateModel.recommendedValue.setValue(Double.valueOf(last.recommendedValue));
                    // dealerOddsSwitch and dealerOdds are read from the shared model's LiveData
                    // and must hold values, or the not-null checks throw.
                    Object oddsEnabled = requireSharedViewModel().dealerOddsSwitch.getValue();
                    Intrinsics.checkNotNullExpressionValue(oddsEnabled, "getValue(...)");
                    // With odds switched on, a win on B pays the dealerOdds rate on the stake and
                    // replaces the full-stake profit set above. For example, rate 0.95, previous
                    // profit 20 and stake 100 give 20 + 95 = 115.
                    if (((Boolean) oddsEnabled).booleanValue() && betType == BetType.B) {
                        Logger.debug("444444444444444: " + requireSharedViewModel().dealerOdds.getValue());
                        Logger.debug("444444444444444: " + previous.recommendedValue);
                        double previousRecommended = previous.recommendedValue;
                        Object oddsRate = requireSharedViewModel().dealerOdds.getValue();
                        Intrinsics.checkNotNullExpressionValue(oddsRate, "getValue(...)");
                        double payout = ((Number) oddsRate).doubleValue() * previousRecommended;
                        Logger.debug("444444444444444: " + payout);
                        stateModel.profitValue.setValue(Double.valueOf(previous.profitValue + payout));
                        last.profitValue = previous.profitValue + payout;
                    } else {
                        stateModel.profitValue.setValue(Double.valueOf(last.profitValue));
                    }
                } else {
                    // A tie keeps profit and stake as they were and leaves both LiveData values
                    // untouched.
                    if (betType == tie) {
                        last.profitValue = previous.profitValue;
                        last.recommendedValue = previous.recommendedValue;
                    } else {
                        // A loss subtracts the stake: profit 30 with stake 10 gives 20. lossFactor
                        // is stored so the last-multiplier check below can compare it with the end
                        // of RoadPatterns.multipliers.
                        last.profitValue = previous.profitValue - previous.recommendedValue;
                        int lossFactor = getWinAndLossFactor();
                        Logger.debug("getWinAndLossFactor lossFactor: " + lossFactor);
                        Integer chip = settings != null ? Integer.valueOf(settings.chip) : null;
                        Intrinsics.checkNotNull(chip);
                        last.recommendedValue = ((double) chip.intValue()) * lossFactor;
                        last.lossFactor = lossFactor;
                        stateModel.profitValue.setValue(Double.valueOf(last.profitValue));
                        stateModel.recommendedValue.setValue(Double.valueOf(last.recommendedValue));
                    }
                    Logger.debug("111111111111111: " + last.recommendedValue);
                    Logger.debug("222222222222222: " + stateModel.recommendedValue.getValue());
                }
                // A hand after a non-tie paused record does not move the balance. It copies profit
                // and stake from previous and is marked Stop, which overrides the win or loss
                // result computed above.
                if (stateModel.otherModelList.size() >= 6 && previous.isStop) {
                    Logger.debug("-----" + stateModel.recommendedValue.getValue());
                    if (previous.type != tie && previous.isStop) {
                        last.profitValue = previous.profitValue;
                        last.recommendedValue = previous.recommendedValue;
                        last.winAndLose = stop;
                        stateModel.profitValue.setValue(Double.valueOf(previous.profitValue));
                        stateModel.recommendedValue.setValue(Double.valueOf(previous.recommendedValue));
                    }
                }
            }
            // Both checks run twice, once for this log and once for the branch. They only read
            // state, so the two results agree.
            Logger.debug("iThreeLose: " + isThreeLose() + "  , iLose: " + isLoseStreak());
            if (!isThreeLose() && !isLoseStreak()) {
                Boolean aiIntelligent = settings != null ? Boolean.valueOf(settings.aiIntelligent) : null;
                Intrinsics.checkNotNull(aiIntelligent);
                if (aiIntelligent.booleanValue()) {
                    Object profit = stateModel.profitValue.getValue();
                    Intrinsics.checkNotNull(profit);
                    if (((Number) profit).doubleValue() < 0.0d) {
                        // Worked case: chip 10 and profit -60 give a loss of 60, which reaches 5 ×
                        // 10 = 50, so with winStopAmount 100 the next stake becomes 160.
                        double loss = Math.abs(((Number) profit).doubleValue());
                        Integer chip = settings != null ? Integer.valueOf(settings.chip) : null;
                        Intrinsics.checkNotNull(chip);
                        // After losing five chips, the next bet aims to recover the loss plus the win-stop amount
                        if (loss >= chip.intValue() * 5) {
                            Integer winStop = settings != null ? Integer.valueOf(settings.winStopAmount) : null;
                            Intrinsics.checkNotNull(winStop);
                            stateModel.recommendedValue.setValue(Double.valueOf(loss + winStop.intValue()));
                            ((OtherModel) CollectionsKt.last(stateModel.otherModelList)).recommendedValue = loss + winStop.intValue();
                        }
                    }
                }
            } else {
                // One of the risk patterns matched. The pause fires only when neither previous nor
                // beforePrevious is a stopped non-tie record. It zeroes the shown stake, posts the
                // paused text, shows dialog type 2, plays the suspend and pause clips and marks
                // the newest record isStop.
                Boolean riskPause = settings != null ? Boolean.valueOf(settings.riskPause) : null;
                Intrinsics.checkNotNull(riskPause);
                if (riskPause.booleanValue()) {
                    List list = stateModel.otherModelList;
                    OtherModel previous = (OtherModel) ListUtils.elementAt(list, 2);
                    OtherModel beforePrevious = (OtherModel) ListUtils.elementAt(list, 3);
                    if ((previous.type == tie || !previous.isStop) && (!beforePrevious.isStop || beforePrevious.type == tie)) {
                        stateModel.recommendedValue.setValue(Double.valueOf(0.0d));
                        String message = getApplication().getApplicationContext().getString(R.string.paused);
                        this.suspendedMessage.setValue(message);
                        showDialog("\u6682\u505c", RoadPatterns.riskWarning(), 2, false);
                        Locale locale = getCurrentLocale();
                        if (locale != null) {
                            // The suspend clip follows the locale; the pause clip is always the
                            // English one.
                            SharedViewModel.playAudioFiles(requireSharedViewModel(), new String[]{ListUtils.joinPath(locale.getLanguage(), "/suspended.mp3"), "en/pause.mp3"});
                        } else {
                            SharedViewModel.playAudioFiles(requireSharedViewModel(), new String[]{"en/suspended.mp3", "en/pause.mp3"});
                        }
                        ((OtherModel) CollectionsKt.last(stateModel.otherModelList)).isStop = true;
                    }
                }
                // In AI mode, a negative balance here always sets the record's stake to the loss
                // plus winStopAmount, with no five-chip threshold. A shown stake of 0, as a pause
                // leaves it, stays 0.
                Boolean aiIntelligent = settings != null ? Boolean.valueOf(settings.aiIntelligent) : null;
                Intrinsics.checkNotNull(aiIntelligent);
                if (aiIntelligent.booleanValue()) {
                    Object profit = stateModel.profitValue.getValue();
                    Intrinsics.checkNotNullExpressionValue(profit, "getValue(...)");
                    if (((Number) profit).doubleValue() < 0.0d) {
                        double loss = Math.abs(((Number) profit).doubleValue());
                        Integer winStop = settings != null ? Integer.valueOf(settings.winStopAmount) : null;
                        Intrinsics.checkNotNull(winStop);
                        ((OtherModel) CollectionsKt.last(stateModel.otherModelList)).recommendedValue = loss + winStop.intValue();
                        Double currentRecommended = stateModel.recommendedValue.getValue();
                        if (currentRecommended == null || currentRecommended.doubleValue() != 0.0d) {
                            stateModel.recommendedValue.setValue(Double.valueOf(loss + winStop.intValue()));
                        }
                    }
                }
            }
            // The stop checks use the shown profit. A positive profit ends the game once it
            // reaches winStopAmount. A zero or negative profit is checked against loseStopAmount,
            // so zero ends it only when loseStopAmount is 0 or less.
            Object profitValue = stateModel.profitValue.getValue();
            Intrinsics.checkNotNull(profitValue);
            double profit = ((Number) profitValue).doubleValue();
            String language = "en";
            if (profit > 0.0d) {
                Integer winStop = settings != null ? Integer.valueOf(settings.winStopAmount) : null;
                Intrinsics.checkNotNull(winStop);
                if (profit >= winStop.intValue()) {
                    Logger.debug("\u8fbe\u5230\u8d62\u505c\u91d1\u989d: " + String.valueOf(settings != null ? Integer.valueOf(settings.winStopAmount) : null));
                    // Dialog type 1 with isStop true; the win-stop audio then reads the final
                    // profit aloud.
                    showDialog("\u7ed3\u675f", RoadPatterns.stopAmountMessage(true), 1, true);
                    Object finalProfit = stateModel.profitValue.getValue();
                    Intrinsics.checkNotNull(finalProfit);
                    double winAmount = ((Number) finalProfit).doubleValue();
                    String log = "playWinStopAudio languageTag: " + getCurrentLocale();
                    Intrinsics.checkNotNullParameter(log, "log");
                    Logger.info(log);
                    Locale locale = getCurrentLocale();
                    if (locale != null) {
                        String localeLanguage = locale.getLanguage();
                        Intrinsics.checkNotNullExpressionValue(localeLanguage, "getLanguage(...)");
                        playWinStopAudio(winAmount, localeLanguage);
                    } else {
                        playWinStopAudio(winAmount, "en");
                    }
                    return;
                }
            } else {
                double loss = Math.abs(profit);
                Integer loseStop = settings != null ? Integer.valueOf(settings.loseStopAmount) : null;
                Intrinsics.checkNotNull(loseStop);
                if (loss >= loseStop.intValue()) {
                    Logger.info("\u8fbe\u5230\u8f93\u505c\u91d1\u989d\uff0c\u8bf7\u91cd\u5f00");
                    // The lose-stop uses dialog type 0 and plays only the restart clip.
                    showDialog("\u7ed3\u675f", RoadPatterns.stopAmountMessage(false), 0, true);
                    playRestartAudio();
                    return;
                }
            }
            Logger.debug("profitValue: " + stateModel.profitValue.getValue());
            Logger.debug("recommendedValue: " + stateModel.recommendedValue.getValue());
            // An empty multipliers list makes lastOrNull give null, which skips this end check.
            // For example, if multipliers ends in 8 and the newest loss stored lossFactor 8, the
            // dialog shows and the method returns.
            Integer maxMultiplier = (Integer) CollectionsKt.lastOrNull(RoadPatterns.multipliers);
            int lastLossFactor = ((OtherModel) CollectionsKt.last(stateModel.otherModelList)).lossFactor;
            // The last multiplier in the progression has been reached
            if (maxMultiplier != null && maxMultiplier.intValue() == lastLossFactor) {
                showDialog("\u7ed3\u675f", RoadPatterns.lossStopMessage(), 0, true);
                playRestartAudio();
                return;
            }
            // The next side is computed only after every stop check has passed.
            this.suggestedType = computeSuggestedType();
            Object recommendedValue = stateModel.recommendedValue.getValue();
            Intrinsics.checkNotNull(recommendedValue);
            // A stake of 0, such as after a risk pause, announces nothing. Otherwise the clips are
            // the prompt and then the amount. Chinese reads the whole-number part (95.5 reads as
            // 95) followed by a currency clip; other languages read the amount through
            // AppUtils.digitsToVoiceFiles.
            if (((Number) recommendedValue).doubleValue() > 0.0d) {
                double amount = ((Number) recommendedValue).doubleValue();
                Locale locale = getCurrentLocale();
                if (locale != null) {
                    language = locale.getLanguage();
                    Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                }
                ArrayList audioFiles = new ArrayList();
                audioFiles.add(language.concat("/next_tuijian.mp3"));
                if (!language.equals("zh")) {
                    audioFiles.addAll(AppUtils.digitsToVoiceFiles(amount, language));
                } else {
                    audioFiles.addAll(AppUtils.numberToVoiceFiles((int) amount));
                    audioFiles.add(language.concat("/currency.mp3"));
                }
                // The side clip depends on gamePlayModel.id. Ids 0 to 2, ids 3 to 4, id 5 and id 6
                // each have their own pair of clips for B and the other side; any other id, or a
                // null model, adds no side clip. For example, en, stake 30, id 0 and B give
                // en/next_tuijian.mp3, en/zhuang.mp3, then the amount clips.
                GamePlayModel gamePlayModel = settings != null ? settings.gamePlayModel : null;
                Integer mode = gamePlayModel != null ? gamePlayModel.id : null;
                switch (this.suggestedType) {
                    case B:
                        if (mode != null && (mode.intValue() == 0 || mode.intValue() == 1 || mode.intValue() == 2)) {
                            addAudioPath(audioFiles, language, "zhuang.mp3");
                        } else if (mode != null && (mode.intValue() == 3 || mode.intValue() == 4)) {
                            addAudioPath(audioFiles, language, "long.mp3");
                        } else if (mode != null && mode.intValue() == 5) {
                            addAudioPath(audioFiles, language, "dan.mp3");
                        } else if (mode != null && mode.intValue() == 6) {
                            addAudioPath(audioFiles, language, "da.mp3");
                        }
                        break;
                    // Covers every side but B; computeSuggestedType returns only B or P.
                    default:
                        if (mode != null && (mode.intValue() == 0 || mode.intValue() == 1 || mode.intValue() == 2)) {
                            addAudioPath(audioFiles, language, "xian.mp3");
                        } else if (mode != null && (mode.intValue() == 3 || mode.intValue() == 4)) {
                            addAudioPath(audioFiles, language, "hu.mp3");
                        } else if (mode != null && mode.intValue() == 5) {
                            addAudioPath(audioFiles, language, "shuang.mp3");
                        } else if (mode != null && mode.intValue() == 6) {
                            addAudioPath(audioFiles, language, "xiao.mp3");
                        }
                        break;
                }
                String log = "playNextHandSuggestionAudio: " + audioFiles;
                Intrinsics.checkNotNullParameter(log, "log");
                Logger.info(log);
                SharedViewModel requireSharedViewModel = requireSharedViewModel();
                String[] strArr = (String[]) audioFiles.toArray(new String[0]);
                SharedViewModel.playAudioFiles(requireSharedViewModel, Arrays.copyOf(strArr, strArr.length));
            }
            // Always true at this point, since the enclosing block needs at least four records.
            // The suggestion is stored on the newest record.
            if (stateModel.otherModelList.size() >= 4) {
                ((OtherModel) CollectionsKt.last(stateModel.otherModelList)).recommendedType = this.suggestedType;
            }
        }
        // The first rows of the bottom table start at fixed column offsets
        if (stateModel.itemTypeList.size() < 4) {
            // One item gives 0, two give 84, and three or an empty list give 168; four items give
            // 252. These are the first cells of rows 0 to 3, and no cell content is written for
            // them.
            int itemCount = stateModel.itemTypeList.size();
            if (itemCount != 1) {
                if (itemCount != 2) {
                    firstRowIndex = 168;
                } else {
                    firstRowIndex = 84;
                }
            }
            stateModel.bottomTableLastIndex = firstRowIndex;
        } else if (stateModel.itemTypeList.size() == 4) {
            stateModel.bottomTableLastIndex = 252;
        } else {
            Logger.debug("addBottomTableItems name: " + stateModel.recommendedValue.getValue());
            Logger.debug("addBottomTableItems name: " + ((OtherModel) CollectionsKt.last(stateModel.otherModelList)).winAndLose);
            OtherModel previous = (OtherModel) ListUtils.elementAt(stateModel.otherModelList, 2);
            OtherModel last = (OtherModel) CollectionsKt.last(stateModel.otherModelList);
            // The cell text is signed by the result: ordinal 1 gives +, ordinal 2 gives -, and a
            // non-tie Stop takes its sign from whether the hand matched recommendedType. The
            // number is previous's stake in whole chips, so stake 25 with chip 10 gives 25 / 10 =
            // 2.
            int ordinal = last.winAndLose.ordinal();
            String text = "0";
            String signedText;
            if (ordinal == 1) {
                Integer chip = settings != null ? Integer.valueOf(settings.chip) : null;
                Intrinsics.checkNotNull(chip);
                signedText = ListUtils.prefixNumber(((int) previous.recommendedValue) / chip.intValue(), "+");
            } else if (ordinal == 2) {
                Integer chip = settings != null ? Integer.valueOf(settings.chip) : null;
                Intrinsics.checkNotNull(chip);
                signedText = ListUtils.prefixNumber(((int) previous.recommendedValue) / chip.intValue(), "-");
            } else if (last.winAndLose == stop && last.type != tie) {
                Integer chip = settings != null ? Integer.valueOf(settings.chip) : null;
                Intrinsics.checkNotNull(chip);
                if (betType == recommendedType) {
                    signedText = ListUtils.prefixNumber(((int) previous.recommendedValue) / chip.intValue(), "+");
                } else {
                    signedText = ListUtils.prefixNumber(((int) previous.recommendedValue) / chip.intValue(), "-");
                }
            } else {
                signedText = "0";
            }
            // After a non-tie paused previous record, the cell shows 0 instead of the signed
            // stake.
            if (previous.type == tie || !previous.isStop) {
                text = signedText;
            }
            // Bet-type ordinals 0, 1 and 4 pick the red, blue and green colours and their matching
            // cell types. Any other ordinal gets colour -1 and an Empty cell.
            int typeOrdinal = betType.ordinal();
            int color;
            if (typeOrdinal == 0) {
                color = R.color.banker_red;
            } else if (typeOrdinal == 1) {
                color = R.color.player_blue;
            } else if (typeOrdinal == 4) {
                color = R.color.tie_green;
            } else {
                color = -1;
            }
            CellType cellType;
            if (typeOrdinal == 0) {
                cellType = CellType.DealerStop;
            } else if (typeOrdinal == 1) {
                cellType = CellType.PlayerStop;
            } else if (typeOrdinal == 4) {
                cellType = CellType.HandStop;
            } else {
                cellType = CellType.Empty;
            }
            int lastIndex = stateModel.bottomTableLastIndex;
            int columns = this.columnCount;
            // For example, a lastIndex of 420 plus 84 gives 504, past the last cell 503. The scan
            // then takes the first Empty cell of the first row (0 to 83); when none is left the
            // road is full and the hand gets no cell.
            if (lastIndex + columns > (this.rowCount * columns) - 1) {
                int emptyIndex = -1;
                int position = 0;
                Iterator it = bottomTable.iterator();
                while (it.hasNext()) {
                    BottomTableModel cell = (BottomTableModel) it.next();
                    if (bottomTable.indexOf(cell) < columns && cell.type == CellType.Empty) {
                        emptyIndex = position;
                        break;
                    }
                    position++;
                }
                if (emptyIndex != -1) {
                    stateModel.bottomTableLastIndex = emptyIndex;
                    bottomTable.set(emptyIndex, new BottomTableModel(cellType, text, color));
                }
            } else {
                // The normal step is one row down. After the fourth hand sits at 252, the fifth
                // hand lands on 336 and the sixth on 420.
                stateModel.bottomTableLastIndex = lastIndex + columns;
                bottomTable.set(stateModel.bottomTableLastIndex, new BottomTableModel(cellType, text, color));
            }
            // Only the written cell is refreshed. When the wrap finds no empty cell, the index
            // stays where it was and that old cell is refreshed again.
            bottomTableAdapter.updateItem(stateModel.bottomTableLastIndex);
        }
        // Every call that gets this far records its index, including the fixed offsets of the
        // first four hands; resetGame walks this list to clear cells.
        stateModel.bottomIndexRecordList.add(Integer.valueOf(stateModel.bottomTableLastIndex));
        Logger.debug("addBottomTableItems end: " + stateModel);
        Iterator it2 = bottomTable.iterator();
        while (it2.hasNext()) {
            BottomTableModel cell = (BottomTableModel) it2.next();
            // Only cells with text are logged.
            if (cell.name.length() > 0) {
                String log = "bottomData name: " + cell;
                Intrinsics.checkNotNullParameter(log, "log");
                Logger.info(log);
            }
        }
    }

    /**
     * Places one cell per hand, ties included. The first call takes cell 0; later calls step one
     * row down from the last index and, past the bottom row, move to the first empty first-row
     * cell. Each placement appends its index to centerIndexRecordList.
     */
    public final void addCenterTableItem(BetType betType, TableAdapter centerTableAdapter) {
        Intrinsics.checkNotNullParameter(centerTableAdapter, "centerTableAdapter");
        StateModel stateModel = this.stateModel;
        String lastIndexLog = "centerLastIndex: " + stateModel.centerTableLastIndex;
        Intrinsics.checkNotNullParameter(lastIndexLog, "log");
        Logger.info(lastIndexLog);
        int lastIndex = stateModel.centerTableLastIndex;
        int emptyIndex = -1;
        if (lastIndex == -1) {
            this.centerTable.set(0, new TableModel(CollectionsKt.mutableListOf(new BetType[]{betType}), requireSharedViewModel().formatModeText(betType, stateModel.otherModelList)));
            stateModel.centerTableLastIndex = 0;
            centerTableAdapter.updateItem(0);
            stateModel.centerIndexRecordList.add(Integer.valueOf(stateModel.centerTableLastIndex));
        } else {
            // Example: last index 100 gives 184. Last index 450 gives 534, which is past 503, so
            // the first-row scan picks the cell instead.
            int nextIndex = lastIndex + this.columnCount;
            if (nextIndex > (this.rowCount * this.columnCount) - 1) {
                Iterator it = this.centerTable.iterator();
                int position = 0;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TableModel cell = (TableModel) it.next();
                    if (this.centerTable.indexOf(cell) < this.columnCount && cell.itemTypeList.isEmpty()) {
                        emptyIndex = position;
                        break;
                    }
                    position++;
                }
                stateModel.centerTableLastIndex = emptyIndex;
                this.centerTable.set(emptyIndex, new TableModel(CollectionsKt.mutableListOf(new BetType[]{betType}), requireSharedViewModel().formatModeText(betType, stateModel.otherModelList)));
                centerTableAdapter.updateItem(stateModel.centerTableLastIndex);
            } else {
                stateModel.centerTableLastIndex = nextIndex;
                this.centerTable.set(nextIndex, new TableModel(CollectionsKt.mutableListOf(new BetType[]{betType}), requireSharedViewModel().formatModeText(betType, stateModel.otherModelList)));
                centerTableAdapter.updateItem(stateModel.centerTableLastIndex);
            }
            // Placements after the first one append here, wrapped ones included.
            stateModel.centerIndexRecordList.add(Integer.valueOf(stateModel.centerTableLastIndex));
        }
        Iterator it = this.centerTable.iterator();
        while (it.hasNext()) {
            TableModel cell = (TableModel) it.next();
            if (!cell.itemTypeList.isEmpty()) {
                String log = "centerData: " + cell;
                Intrinsics.checkNotNullParameter(log, "log");
                Logger.info(log);
            }
        }
    }

    /**
     * Builds a road in the top grid. A tie joins the current cell's list. A repeat of the cell's
     * first type goes down, or right when down is off the grid or taken. A new type starts at the
     * first empty first-row cell. Ties leave topIndexRecordList alone; every other call appends
     * the current index.
     */
    public final void addTopTableItem(BetType betType, TableAdapter topTableAdapter) {
        Intrinsics.checkNotNullParameter(topTableAdapter, "topTableAdapter");
        String settingsLog = "currentGamePlaySettingModel: " + this.gamePlaySettings;
        Intrinsics.checkNotNullParameter(settingsLog, "log");
        Logger.info(settingsLog);
        StateModel stateModel = this.stateModel;
        String lastIndexLog = "topLastIndex: " + stateModel.topTableLastIndex;
        Intrinsics.checkNotNullParameter(lastIndexLog, "log");
        Logger.info(lastIndexLog);
        String typeLog = "type: " + betType;
        Intrinsics.checkNotNullParameter(typeLog, "log");
        Logger.info(typeLog);
        int lastIndex = stateModel.topTableLastIndex;
        if (lastIndex == -1) {
            // The first hand, tie or not, always starts at cell 0.
            this.topTable.set(0, new TableModel(CollectionsKt.mutableListOf(new BetType[]{betType}), 2));
            stateModel.topTableLastIndex = 0;
            topTableAdapter.updateItem(0);
            stateModel.topIndexRecordList.add(Integer.valueOf(stateModel.topTableLastIndex));
        } else if (betType == BetType.T) {
            // The tie is appended to the list already in the current cell, and the cell is rebuilt
            // around that same list; the last index does not move.
            List list = this.topTable.get(lastIndex).itemTypeList;
            list.add(betType);
            this.topTable.set(stateModel.topTableLastIndex, new TableModel(list, 2));
            topTableAdapter.updateItem(stateModel.topTableLastIndex);
        } else {
            // The new type is compared with the first type in the cell, so trailing ties do not
            // break a streak: a cell holding B then T, followed by a B, still leads to a move
            // down.
            if (CollectionsKt.first(((TableModel) this.topTable.get(lastIndex)).itemTypeList) == betType) {
                int belowIndex = lastIndex + this.columnCount;
                // Down is index plus 84, so from 10 it is 94. When that is past 503 or already
                // taken, the streak turns right to index plus one.
                if (belowIndex <= (this.rowCount * this.columnCount) - 1 && ((TableModel) this.topTable.get(belowIndex)).itemTypeList.isEmpty()) {
                    this.topTable.set(stateModel.topTableLastIndex + this.columnCount, new TableModel(CollectionsKt.mutableListOf(new BetType[]{betType}), 2));
                    int nextIndex = stateModel.topTableLastIndex + this.columnCount;
                    stateModel.topTableLastIndex = nextIndex;
                    topTableAdapter.updateItem(nextIndex);
                } else if (((TableModel) this.topTable.get(stateModel.topTableLastIndex + 1)).itemTypeList.isEmpty()) {
                    this.topTable.set(stateModel.topTableLastIndex + 1, new TableModel(CollectionsKt.mutableListOf(new BetType[]{betType}), 2));
                    int nextIndex = stateModel.topTableLastIndex + 1;
                    stateModel.topTableLastIndex = nextIndex;
                    topTableAdapter.updateItem(nextIndex);
                } else if (findFirstEmptyTopSlot() != -1) {
                    // Both down and right are taken, so the cell goes one past the first empty
                    // first-row slot. With no empty slot left the road is full and the hand gets
                    // no cell.
                    int emptySlot = findFirstEmptyTopSlot();
                    String log = String.valueOf(emptySlot);
                    Intrinsics.checkNotNullParameter(log, "log");
                    Logger.info(log);
                    this.topTable.set(emptySlot + 1, new TableModel(CollectionsKt.mutableListOf(new BetType[]{betType}), 2));
                    stateModel.topTableLastIndex = emptySlot + 1;
                    topTableAdapter.updateItem(emptySlot + 1);
                }
            } else if (findFirstEmptyTopSlot() != -1) {
                int emptySlot = findFirstEmptyTopSlot();
                String log = String.valueOf(emptySlot);
                Intrinsics.checkNotNullParameter(log, "log");
                Logger.info(log);
                this.topTable.set(emptySlot, new TableModel(CollectionsKt.mutableListOf(new BetType[]{betType}), 2));
                stateModel.topTableLastIndex = emptySlot;
                topTableAdapter.updateItem(emptySlot);
            }
            stateModel.topIndexRecordList.add(Integer.valueOf(stateModel.topTableLastIndex));
        }
        Iterator it = this.topTable.iterator();
        while (it.hasNext()) {
            TableModel cell = (TableModel) it.next();
            if (!cell.itemTypeList.isEmpty()) {
                String log = "topData: " + cell;
                Intrinsics.checkNotNullParameter(log, "log");
                Logger.info(log);
            }
        }
    }

    /**
     * Launches TableUpdateAction in the view-model scope and then, without waiting for it, clears
     * the bottom grid and the hand records.
     */
    public final void resetGame(TableAdapter topTableAdapter, TableAdapter centerTableAdapter, TableAdapter bottomTableAdapter) {
        Intrinsics.checkNotNullParameter(topTableAdapter, "topTableAdapter");
        Intrinsics.checkNotNullParameter(centerTableAdapter, "centerTableAdapter");
        Intrinsics.checkNotNullParameter(bottomTableAdapter, "bottomTableAdapter");
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new TableUpdateAction(topTableAdapter, this, centerTableAdapter, null), 3);
        StateModel stateModel = this.stateModel;
        Iterator it = stateModel.bottomIndexRecordList.iterator();
        while (it.hasNext()) {
            int recordedIndex = ((Number) it.next()).intValue();
            String log = "clear bottom it: " + recordedIndex;
            Intrinsics.checkNotNullParameter(log, "log");
            Logger.info(log);
            // Cells 0, 84, 168 and 252 are skipped because they are the fixed offsets given to the
            // first four hands.
            if (recordedIndex != 0 && recordedIndex != 84 && recordedIndex != 168 && recordedIndex != 252) {
                this.bottomTable.set(recordedIndex, new BottomTableModel(CellType.Empty, "", R.color.table_bg_color));
                bottomTableAdapter.updateItem(recordedIndex);
            }
        }
        stateModel.bottomTableLastIndex = -1;
        stateModel.bottomIndexRecordList.clear();
        stateModel.itemTypeList.clear();
        stateModel.profitValue.setValue(Double.valueOf(0.0d));
        // A new MutableLiveData with no value replaces the stake holder. The fourth hand after a
        // reset sets it again before anything here reads it.
        stateModel.recommendedValue = new MutableLiveData();
        stateModel.otherModelList.clear();
    }

    /**
     * Scans from the newest: ordinal 2 returns true, ordinal 3 is skipped, and anything else
     * returns false. For example, [2, 3] gives true, [2, 1] gives false, and an empty list false.
     */
    public final boolean containsWin(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String log = "findFirstB: " + list;
        Intrinsics.checkNotNullParameter(log, "log");
        Logger.info(log);
        Iterator it = CollectionsKt.reversed(list).iterator();
        while (it.hasNext()) {
            int ordinal = ((OtherModel) it.next()).winAndLose.ordinal();
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return false;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts Lose results among the records from index 4 after the latest zero profit. For
     * example, Win, Lose, Stop, Lose gives 2, and fewer than four records give 0.
     */
    public final int getAccumulateLoseCount() {
        List recentRecords = getRecentRecords(this, 3);
        String log = "getAccumulateLoseCount: " + recentRecords;
        Intrinsics.checkNotNullParameter(log, "log");
        Logger.info(log);
        Iterator it = recentRecords.iterator();
        int loseCount = 0;
        while (it.hasNext()) {
            if (((OtherModel) it.next()).winAndLose == RoundResult.Lose) {
                loseCount++;
            }
        }
        return loseCount;
    }

    /**
     * Returns the first index from 0 to 83 whose cell has no types, or -1 when row 0 is full.
     * Placement calls it twice, once to test and once to use the result.
     */
    public final int findFirstEmptyTopSlot() {
        Iterator it = this.topTable.iterator();
        int position = 0;
        while (true) {
            if (!it.hasNext()) {
                return -1;
            }
            TableModel cell = (TableModel) it.next();
            if (this.topTable.indexOf(cell) < this.columnCount && cell.itemTypeList.isEmpty()) {
                return position;
            }
            position++;
        }
    }

    /**
     * Compares the last four bet types, oldest first, with RoadPatterns.validPatterns. A match
     * suggests B; anything else suggests P.
     */
    public final BetType computeSuggestedType() {
        StringBuilder pattern = new StringBuilder();
        StateModel stateModel = this.stateModel;
        if (stateModel.itemTypeList.size() != 4) {
            // With a count other than four, the newest types are appended until the text is four
            // characters long, and the text is then reversed. If each type prints as one letter,
            // B, P, P, B, T, B gives BTBP newest first and PBTB after reversing. Fewer than four
            // types give a shorter string.
            Iterator it = CollectionsKt.reversed(stateModel.itemTypeList).iterator();
            while (it.hasNext()) {
                pattern.append((BetType) it.next());
                if (pattern.length() == 4) {
                    break;
                }
            }
            pattern.reverse();
        } else {
            Iterator it = stateModel.itemTypeList.iterator();
            while (it.hasNext()) {
                pattern.append((BetType) it.next());
            }
        }
        String patternLog = "typeList1: " + pattern;
        Intrinsics.checkNotNullParameter(patternLog, "log");
        Logger.info(patternLog);
        String patternLog2 = "typeList2: " + pattern;
        Intrinsics.checkNotNullParameter(patternLog2, "log");
        Logger.info(patternLog2);
        return RoadPatterns.validPatterns.contains(pattern.toString()) ? BetType.B : BetType.P;
    }

    /**
     * Lateinit-style access that throws kotlin's UninitializedPropertyAccessException until
     * loadSettings has stored the shared model.
     */
    public final SharedViewModel requireSharedViewModel() {
        SharedViewModel sharedViewModel = this.sharedViewModel;
        if (sharedViewModel != null) {
            return sharedViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
        throw null;
    }

    /**
     * Gives the chip multiplier for the next stake. Four types give 1. Five give 2 unless the
     * newest record is Stop. Later, a zero profit on the newest record gives 1, and a zero profit
     * on previous gives 2. Otherwise the newest result decides: ordinal 2 indexes multipliers by
     * the lose count, ordinal 1 hands off as below, and any other ordinal gives 0, which makes the
     * stake 0.
     */
    public final int getWinAndLossFactor() {
        StateModel stateModel = this.stateModel;
        int size = stateModel.itemTypeList.size();
        if (size == 4) {
            return 1;
        }
        if (size == 5) {
            return ((OtherModel) CollectionsKt.last(stateModel.otherModelList)).winAndLose != RoundResult.Stop ? 2 : 1;
        }
        if (((OtherModel) CollectionsKt.last(stateModel.otherModelList)).profitValue == 0.0d) {
            return 1;
        }
        if (((OtherModel) ListUtils.elementAt(stateModel.otherModelList, 2)).profitValue == 0.0d) {
            return 2;
        }
        String sizeLog = "getSecondToLastWinAndLoss: " + stateModel.otherModelList.size();
        Intrinsics.checkNotNullParameter(sizeLog, "log");
        Logger.info(sizeLog);
        // Mask 2 starts the scan at index 5. secondToLast is the second-newest of those records,
        // or the only record when there is just one.
        List recentRecords = getRecentRecords(this, 2);
        String recentLog = "getSecondToLastWinAndLoss: " + recentRecords;
        Intrinsics.checkNotNullParameter(recentLog, "log");
        Logger.info(recentLog);
        OtherModel secondToLast = recentRecords.size() != 1 ? (OtherModel) recentRecords.get(recentRecords.size() - 2) : (OtherModel) CollectionsKt.last(recentRecords);
        int ordinal = ((OtherModel) CollectionsKt.last(stateModel.otherModelList)).winAndLose.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                return 0;
            }
            return RoadPatterns.multipliers.get(getAccumulateLoseCount() != 1 ? getAccumulateLoseCount() : 1).intValue();
        }
        String secondToLastLog = "getSecondToLastWinAndLoss -getWinAndLossFactor: " + secondToLast;
        Intrinsics.checkNotNullParameter(secondToLastLog, "log");
        Logger.info(secondToLastLog);
        String lossFactorLog = "getSecondToLastWinAndLoss -getWinAndLossFactor2: " + secondToLast.lossFactor;
        Intrinsics.checkNotNullParameter(lossFactorLog, "log");
        Logger.info(lossFactorLog);
        int secondToLastOrdinal = secondToLast.winAndLose.ordinal();
        // With the newest record at ordinal 1, a secondToLast at ordinal 1 or 2 gives
        // getWinFactor. Any other secondToLast gives getWinFactor only if the newest is Win;
        // otherwise it gives the lose-count multiplier.
        if (secondToLastOrdinal != 1) {
            return secondToLastOrdinal != 2 ? ((OtherModel) CollectionsKt.last(stateModel.otherModelList)).winAndLose == RoundResult.Win ? getWinFactor() : RoadPatterns.multipliers.get(getAccumulateLoseCount() != 1 ? getAccumulateLoseCount() : 1).intValue() : getWinFactor();
        }
        return getWinFactor();
    }

    /**
     * No recent records give 0. If the newest record is Win and containsWin finds a hit among the
     * earlier ones, the result doubles the lose-count multiplier. Otherwise an odd number of wins
     * gives 2 and an even number gives 1, so 3 wins give 2 and 2 wins give 1.
     */
    public final int getWinFactor() {
        ArrayList recentRecords = getRecentRecords(this, 3);
        if (recentRecords.isEmpty()) {
            return 0;
        }
        int size = recentRecords.size();
        String log = "getWinFactor 1: " + containsWin(recentRecords.subList(0, size - 1));
        Intrinsics.checkNotNullParameter(log, "log");
        Logger.info(log);
        if (((OtherModel) CollectionsKt.last(recentRecords)).winAndLose == RoundResult.Win && containsWin(recentRecords.subList(0, recentRecords.size() - 1))) {
            String factorLog = "getWinFactor 2: " + containsWin(recentRecords.subList(0, recentRecords.size() - 1));
            Intrinsics.checkNotNullParameter(factorLog, "log");
            Logger.info(factorLog);
            return RoadPatterns.multipliers.get(getAccumulateLoseCount()).intValue() * 2;
        }
        int winCount = 0;
        if (!recentRecords.isEmpty()) {
            Iterator it = recentRecords.iterator();
            while (it.hasNext()) {
                // The overflow guard can only fire once the count passes Integer.MAX_VALUE.
                if (((OtherModel) it.next()).winAndLose == RoundResult.Win && ++winCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        return winCount % 2 != 0 ? 2 : 1;
    }

    /**
     * True only with at least eight records, the newest one Win, and four consecutive non-Stop
     * results, read newest first, that go Win, Lose, Win, Lose. Stop results are dropped before
     * matching, so newest-first Win, Stop, Lose, Win, Lose still matches.
     */
    public final boolean isLoseStreak() {
        StateModel stateModel = this.stateModel;
        if (stateModel.otherModelList.size() < 8) {
            return false;
        }
        if (((OtherModel) CollectionsKt.last(stateModel.otherModelList)).winAndLose != RoundResult.Win) {
            return false;
        }
        ArrayList decidedResults = new ArrayList();
        List recentRecords = CollectionsKt.reversed(getRecentRecords(this, 3));
        String log = "filterAfterProfitIsZero iLose: " + recentRecords;
        Intrinsics.checkNotNullParameter(log, "log");
        Logger.info(log);
        ArrayList results = new ArrayList();
        Iterator it = recentRecords.iterator();
        while (it.hasNext()) {
            OtherModel record = (OtherModel) it.next();
            results.add(record.winAndLose);
        }
        String resultsLog = "iLose list2: " + results;
        Intrinsics.checkNotNullParameter(resultsLog, "log");
        Logger.info(resultsLog);
        Iterator it2 = results.iterator();
        while (it2.hasNext()) {
            RoundResult roundResult = (RoundResult) it2.next();
            if (roundResult != RoundResult.Stop) {
                decidedResults.add(roundResult);
                if (decidedResults.size() >= 4) {
                    int size = decidedResults.size();
                    if (decidedResults.get(size - 4) == RoundResult.Win && decidedResults.get(size - 3) == RoundResult.Lose && decidedResults.get(size - 2) == RoundResult.Win && decidedResults.get(size - 1) == RoundResult.Lose) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Needs at least seven records. It reads the recent records newest first: ordinal 2 counts,
     * ordinal 1 ends the scan with false, and other ordinals are skipped; the third ordinal-2
     * result gives true. For example, 2, 0, 2, 2 gives true, and 2, 1, 2, 2 gives false.
     */
    public final boolean isThreeLose() {
        if (this.stateModel.otherModelList.size() < 7) {
            return false;
        }
        String log = "filterAfterProfitIsZero  iThreeLose: " + CollectionsKt.reversed(getRecentRecords(this, 3));
        Intrinsics.checkNotNullParameter(log, "log");
        Logger.info(log);
        Iterator it = CollectionsKt.reversed(getRecentRecords(this, 3)).iterator();
        int loseCount = 0;
        while (it.hasNext()) {
            int ordinal = ((OtherModel) it.next()).winAndLose.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    continue;
                } else {
                    loseCount++;
                    if (loseCount == 3) {
                        return true;
                    }
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Queues the congratulations clip, the amount, the profit clip and the restart clip in one
     * playAudioFiles call. Chinese reads the whole-number part plus a currency clip, so zh with
     * 120.5 reads 120.
     */
    public final void playWinStopAudio(double amount, String language) {
        String log = "playWinStopAudio: " + amount;
        Intrinsics.checkNotNullParameter(log, "log");
        Logger.info(log);
        ArrayList audioFiles = new ArrayList();
        audioFiles.add(language.concat("/gongxiyingli.mp3"));
        if (!language.equals("zh")) {
            audioFiles.addAll(AppUtils.digitsToVoiceFiles(amount, language));
        } else {
            audioFiles.addAll(AppUtils.numberToVoiceFiles((int) amount));
            audioFiles.add(language.concat("/currency.mp3"));
        }
        // The profit clip is always the English one, whatever the language.
        audioFiles.add("en/profit.mp3");
        audioFiles.add(language.concat("/restart.mp3"));
        String audioFilesLog = "playWinStopAudio: " + audioFiles;
        Intrinsics.checkNotNullParameter(audioFilesLog, "log");
        Logger.info(audioFilesLog);
        SharedViewModel requireSharedViewModel = requireSharedViewModel();
        String[] strArr = (String[]) audioFiles.toArray(new String[0]);
        SharedViewModel.playAudioFiles(requireSharedViewModel, Arrays.copyOf(strArr, strArr.length));
    }

    /**
     * Plays a single clip at language/fileName, for example en/pause.mp3.
     */
    public final void playAudio(String language, String fileName) {
        SharedViewModel.playAudioFiles(requireSharedViewModel(), new String[]{language + "/" + fileName});
    }

    /**
     * Zeroes the profit and the shown stake, suggests B again, and clears the dialog LiveData.
     * Records and grids are left as they are.
     */
    public final void clearState() {
        StateModel stateModel = this.stateModel;
        stateModel.profitValue.setValue(Double.valueOf(0.0d));
        stateModel.recommendedValue.setValue(Double.valueOf(0.0d));
        this.suggestedType = BetType.B;
        this.dialogEvents.setValue(null);
        String log = "Clear stateModel: " + stateModel;
        Intrinsics.checkNotNullParameter(log, "log");
        Logger.info(log);
    }

    /**
     * Plays the restart clip for the current locale, or the English one when getCurrentLocale
     * gives null.
     */
    public final void playRestartAudio() {
        Locale currentLocale = getCurrentLocale();
        if (currentLocale != null) {
            SharedViewModel.playAudioFiles(requireSharedViewModel(), new String[]{ListUtils.joinPath(currentLocale.getLanguage(), "/restart.mp3")});
        } else {
            SharedViewModel.playAudioFiles(requireSharedViewModel(), new String[]{"en/restart.mp3"});
        }
    }

    /**
     * All three grids start as 504 empty cells. The bottom grid's cells get blank text and the
     * table background colour, which is also what resetGame writes back.
     */
    public StrategyViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.shouldPlayWelcome = true;
        this.suspendedMessage = new MutableLiveData();
        MutableLiveData dialogEvents = new MutableLiveData();
        this.dialogEvents = dialogEvents;
        this.dialogEventsRef = dialogEvents;
        this.multiplier = new MutableLiveData();
        this.rowCount = 6;
        this.columnCount = 84;
        this.stateModel = new StateModel();
        this.suggestedType = BetType.B;
        ArrayList topTable = new ArrayList(this.rowCount * this.columnCount);
        for (int i = 0; i < this.rowCount * this.columnCount; i++) {
            topTable.add(new TableModel(null, 3));
        }
        this.topTable = topTable;
        ArrayList centerTable = new ArrayList(this.rowCount * this.columnCount);
        for (int i = 0; i < this.rowCount * this.columnCount; i++) {
            centerTable.add(new TableModel(null, 3));
        }
        this.centerTable = centerTable;
        ArrayList bottomTable = new ArrayList(this.rowCount * this.columnCount);
        for (int i = 0; i < this.rowCount * this.columnCount; i++) {
            bottomTable.add(new BottomTableModel(CellType.Empty, "", R.color.table_bg_color));
        }
        this.bottomTable = bottomTable;
    }
}
