/*
 * Drives StrategyViewModel one hand at a time through play. Settings are written into the app-wide
 * SharedViewModel and loaded by loadSettings. The tests then check profit, stake, dialog events,
 * the voice queue and the three roads. The roads are grids of 6 rows by 84 columns, so a cell's
 * index is row * 84 + column. The centre and bottom roads fill each column down its six rows and
 * then wrap to the top of the next. The first four hands only prime the suggestion, and betting
 * starts with the fifth.
 */
package app.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorvenor.R;
import com.lorvenor.api.App;
import com.lorvenor.viewmodel.SharedViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.betting.BetType;
import app.betting.CellType;
import app.betting.RoadPatterns;
import app.betting.RoundResult;
import app.di.AppComponent;
import app.dialog.DialogData;
import app.model.BottomTableModel;
import app.model.GamePlaySettingModel;
import app.model.OtherModel;
import app.model.TableModel;
import app.widget.TableAdapter;

/** The engine's rules, driven hand by hand as the home screen drives them. */
@RunWith(RobolectricTestRunner.class)
public class StrategyViewModelTest {
    private SharedViewModel shared;
    private StrategyViewModel engine;
    private final TableAdapter top = new TableAdapter(4);
    private final TableAdapter center = new TableAdapter(2);
    private final TableAdapter bottom = new TableAdapter(0);

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The same instance the app component hands to the screens, so values set on it here reach
        // the engine as they would in the app.
        shared = (SharedViewModel) ((AppComponent) ((App) app).generatedComponent()).sharedViewModelProvider.get();
        engine = new StrategyViewModel(app);
        for (int row = 0; row < 4; row++) {
            // Puts row labels 1 to 4 down column 0, at 0, 84, 168 and 252, as the bottom road
            // starts on screen. The first four hands' cells keep these labels.
            engine.bottomTable.set(row * 84, new BottomTableModel(CellType.Default, "" + (row + 1), R.color.table_bg_color));
        }
    }

    private void settings(int chip, int winStop, int loseStop, boolean riskPause, boolean ai) {
        GamePlaySettingModel model = shared.gamePlaySettings;
        model.chip = chip;
        model.winStopAmount = winStop;
        model.loseStopAmount = loseStop;
        model.riskPause = riskPause;
        model.aiIntelligent = ai;
        // loadSettings runs after every field is written, so the engine takes the new set in one
        // step. A test may call settings again part way through.
        engine.loadSettings(shared);
    }

    /** Records hands as MainActivity does: B, P, T, or w / l for the suggested side / the other. */
    private void play(String hands) {
        for (char c : hands.toCharArray()) {
            // 'w' and 'l' are resolved against the suggestion in force before this hand. other is
            // P when B is suggested and B in every other case.
            BetType other = engine.suggestedType == BetType.B ? BetType.P : BetType.B;
            BetType type = c == 'w' ? engine.suggestedType : c == 'l' ? other : BetType.valueOf(String.valueOf(c));
            engine.stateModel.itemTypeList.add(type);
            // The bottom road is given the side this hand was bet on, so it must run before the
            // suggestion is recomputed below.
            engine.addBottomTableItems(type, engine.suggestedType, bottom, center);
            engine.addTopTableItem(type, top);
            engine.addCenterTableItem(type, center);
            // Below four recorded hands the suggestion stays as it is; from the fourth on it is
            // recomputed after every hand.
            if (engine.stateModel.itemTypeList.size() >= 4) {
                engine.suggestedType = engine.computeSuggestedType();
            }
        }
    }

    private void assertMoney(double profit, double stake) {
        assertEquals(profit, engine.stateModel.profitValue.getValue(), 1e-9);
        assertEquals(stake, engine.stateModel.recommendedValue.getValue(), 1e-9);
    }

    private void assertDialog(int kind, String content, boolean restart) {
        DialogData dialog = (DialogData) engine.dialogEvents.getValue();
        assertEquals(kind, dialog.kind);
        assertEquals(content, dialog.content);
        assertEquals(restart, dialog.isStop);
    }

    private OtherModel lastHand() {
        return engine.stateModel.otherModelList.get(engine.stateModel.otherModelList.size() - 1);
    }

    private void assertCell(int index, CellType type, String text, int color) {
        assertEquals(new BottomTableModel(type, text, color), engine.bottomTable.get(index));
    }

    @Test
    public void winLossAndTieMoveProfitStakeAndRoads() {
        settings(10, 1000, 100000, false, false);
        play("BBBB");
        assertMoney(0, 10);
        // On the fifth hand B wins the stake of 10, so profit is 10 and the next stake 20. The
        // sixth hand, P, loses 20 for -10, keeps the stake and flips the suggestion to P. The tie
        // moves no money and is recorded as Stop.
        play("B");
        assertMoney(10, 20);
        play("P");
        assertMoney(-10, 20);
        assertEquals(BetType.P, engine.suggestedType);
        play("T");
        assertMoney(-10, 20);
        assertEquals(RoundResult.Stop, lastHand().winAndLose);
        // Top road: B goes down column 0, P starts column 1, the tie joins P's cell.
        assertEquals(Arrays.asList(0, 84, 168, 252, 336, 1), engine.stateModel.topIndexRecordList);
        assertEquals(Arrays.asList(BetType.P, BetType.T), engine.topTable.get(1).itemTypeList);
        // Centre and bottom fill down their columns; the seventh hand wraps to the next column.
        assertEquals(Arrays.asList(0, 84, 168, 252, 336, 420, 1), engine.stateModel.centerIndexRecordList);
        // In a bottom cell the sign comes from the win or loss, the number is the stake in chips
        // (10 is 1, 20 is 2) and the colour is the side that came out. A tie shows 0 in green.
        assertCell(336, CellType.DealerStop, "+1", R.color.banker_red);
        assertCell(420, CellType.PlayerStop, "-2", R.color.player_blue);
        assertCell(1, CellType.HandStop, "0", R.color.tie_green);
    }

    @Test
    public void stakeClimbsTheMultipliersAgainAfterProfitReturnsToZero() {
        settings(10, 1000, 100000, false, false);
        play("BBBBllw");
        assertMoney(0, 10);
        // The w brought profit back to 0 and the stake back to the chip of 10, so three more
        // losses cost 60 in all, with 60 as the next stake.
        play("lll");
        assertMoney(-60, 60);
    }

    @Test
    public void dealerOddsPayABankerWinAtTheRate() {
        settings(10, 1000, 100000, false, false);
        // The odds are set after loadSettings and still apply: a banker win of 10 pays 9.5, while
        // the next stake stays a whole 20.
        shared.dealerOddsSwitch.setValue(true);
        shared.dealerOdds.setValue(0.95);
        play("BBBBB");
        assertMoney(9.5, 20);
    }

    @Test
    public void aiRecoveryStakeThenWinStop() {
        settings(10, 30, 100000, false, true);
        play("BBBBlll");
        // Lost 60, at least five chips: the stake wins back the loss plus the win-stop amount.
        assertMoney(-60, 90);
        play("w");
        // -60 + 90 = 30 meets the win stop, giving a kind 1 dialog with restart. Eight hands leave
        // seven bottom records, because the hand that reaches the win stop adds none.
        assertEquals(30, engine.stateModel.profitValue.getValue(), 1e-9);
        assertDialog(1, RoadPatterns.stopAmountMessage(true), true);
        assertEquals(7, engine.stateModel.bottomIndexRecordList.size());
    }

    @Test
    public void riskPauseAfterThreeLossesAndTheNextHandIsNotCounted() {
        settings(10, 1000, 100000, true, false);
        play("BBBBlll");
        // The third loss in a row with riskPause brings a stake of 0, the paused message, a kind 2
        // warning without restart, and the hand is marked isStop.
        assertMoney(-60, 0);
        assertEquals(engine.getApplication().getString(R.string.paused), engine.suspendedMessage.getValue());
        assertDialog(2, RoadPatterns.riskWarning(), false);
        assertTrue(lastHand().isStop);
        play("l");
        // The hand after the pause moves no money and is recorded as Stop, but the stake is back
        // to 60. Its bottom cell, row 1 column 1 at index 85, shows 0.
        assertMoney(-60, 60);
        assertEquals(RoundResult.Stop, lastHand().winAndLose);
        assertEquals("0", engine.bottomTable.get(85).name);
    }

    @Test
    public void loseStopThenRestartThenMultiplierLimitStop() {
        settings(10, 1000, 25, false, false);
        play("BBBBll");
        // Two losses total -30, past the lose stop of 25, which gives a kind 0 dialog with
        // restart.
        assertMoney(-30, 30);
        assertDialog(0, RoadPatterns.stopAmountMessage(false), true);
        // The stop dialog's restart: roads, records and money are cleared.
        engine.resetGame(top, center, bottom);
        engine.clearState();
        assertTrue(engine.topTable.get(0).itemTypeList.isEmpty());
        assertTrue(engine.stateModel.centerIndexRecordList.isEmpty());
        // The fifth hand wrote cell 336; after the reset that cell is Empty.
        assertEquals(CellType.Empty, engine.bottomTable.get(336).type);
        settings(10, 1000, 100000, false, false);
        play("BBBBlllllllllllll");
        // After thirteen losses in a row the loss factor reaches 80, and the multiplier-limit stop
        // ends the game with restart.
        assertEquals(80, lastHand().lossFactor);
        assertDialog(0, RoadPatterns.lossStopMessage(), true);
    }

    @Test
    public void fullRoadsTakeNoCellAndOverwriteNothing() {
        settings(10, 100000, 100000, false, false);
        play("BBBB");
        BottomTableModel taken = new BottomTableModel(CellType.DealerStop, "+1", R.color.banker_red);
        for (int column = 1; column < 83; column++) {
            engine.bottomTable.set(column, taken);
        }
        // Row 0 columns 1 to 82 are taken and the last bottom index is row 5, column 82, so the
        // tie goes to the top of the next column, index 83.
        engine.stateModel.bottomTableLastIndex = 5 * 84 + 82;
        play("T");
        assertCell(83, CellType.HandStop, "0", R.color.tie_green);
        // 503 is the grid's last cell, row 5, column 83. With no cell after it the tie takes none
        // and the index stays at 503.
        engine.stateModel.bottomTableLastIndex = 503;
        play("T");
        assertEquals(503, engine.stateModel.bottomTableLastIndex);
        // Top road with a full first row: the same side blocked below and right, then a new side.
        for (int index : new int[]{253, 336}) {
            engine.topTable.set(index, new TableModel(new ArrayList(Arrays.asList(BetType.P)), ""));
        }
        for (int column = 1; column < 84; column++) {
            engine.topTable.set(column, new TableModel(new ArrayList(Arrays.asList(BetType.P)), ""));
        }
        TableModel first = engine.topTable.get(0);
        // Below 252, B finds 336 taken and 253 to its right taken, and P finds row 0 full, so
        // neither takes a cell. Cell 0 keeps its object and the last index stays 252.
        play("BP");
        assertSame(first, engine.topTable.get(0));
        assertEquals(252, engine.stateModel.topTableLastIndex);
    }

    @Test
    public void voiceSpeaksTheNextStakeOnlyWithSoundOn() {
        settings(10, 1000, 100000, false, false);
        play("BBBB");
        // After the fourth hand the new suggestion is spoken as four queued clips; with
        // audioEnabled false a later hand queues none.
        assertEquals(Arrays.asList("en/next_tuijian.mp3", "en/zhuang.mp3", "en/1.mp3", "en/0.mp3"), shared.audioPlayer.queue);
        shared.audioEnabled.setValue(false);
        shared.audioPlayer.queue.clear();
        play("B");
        assertTrue(shared.audioPlayer.queue.isEmpty());
    }

    @Test
    public void calculatorRecordsProfitStakeAndStops() {
        WinLossViewModel calculator = new WinLossViewModel(RuntimeEnvironment.getApplication());
        calculator.settings = new GamePlaySettingModel(shared.gamePlaySettings.gamePlayModel, 10, 1000, 25, 0.95, false, false, false, true);
        for (BetType type : new BetType[]{BetType.B, BetType.B, BetType.B, BetType.B, BetType.B, BetType.P}) {
            calculator.addResult(type);
        }
        // Six results, B five times and then P, leave a profit of -10 and no dialog; the seventh
        // result brings a kind 0 dialog.
        assertEquals("111112", calculator.recommendedText.getValue());
        assertEquals(-10, calculator.state.profitValue.getValue(), 1e-9);
        assertEquals("2.20.0", calculator.profitText.getValue());
        assertNull(calculator.dialog.getValue());
        calculator.addResult(BetType.B);
        assertEquals(0, ((DialogData) calculator.dialog.getValue()).kind);
    }
}
