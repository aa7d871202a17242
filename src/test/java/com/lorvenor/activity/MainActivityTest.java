/*
 * Drives the home screen under Robolectric on a 400 by 1400 dp screen. Each test taps buttons by
 * id, runs the main looper for 400 ms after each tap, and reads the texts and road cells shown.
 * State outlives activities in the app-wide SharedViewModel, in values saved through
 * AuthCodeProvider and in the click guard. Helpers therefore set the agreement and authorisation
 * before a start, and the guard's taps are cleared before each test. The tests cover recording
 * hands, undo, reset, the win-stop dialog, recreation, the agreement, the licence check, a locale
 * change and the view-model provider.
 */
package com.lorvenor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvenor.R;
import com.lorvenor.api.App;
import com.lorvenor.viewmodel.SharedViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

import app.betting.RoadPatterns;
import app.binding.HomeBindingBase;
import app.text.ConfirmDialogFragment;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import license.LicenseServer;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import java.util.List;
import app.di.AppComponent;
import network.AuthCodeProvider;
import network.ClickGuard;
import android.util.SparseLongArray;
import java.lang.reflect.Field;
import org.junit.Before;
import app.agreement.MainActivityProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/** The home screen as a user drives it: its buttons, texts and roads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MainActivityTest {

    /** Each test is a fresh start of the app: no earlier taps are remembered by the click guard. */
    @Before
    public void forgetEarlierTaps() throws ReflectiveOperationException {
        // lastClicks is static, so it outlives each test's activity; setAccessible lets the test
        // reach it whatever its access.
        Field taps = ClickGuard.class.getDeclaredField("lastClicks");
        taps.setAccessible(true);
        ((SparseLongArray) taps.get(null)).clear();
    }

    static SharedViewModel shared() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Read through the app component on every call, so a test sees the same object that the
        // running activity holds.
        return (SharedViewModel) ((AppComponent) app.generatedComponent()).sharedViewModelProvider.get();
    }

    static void idle() {
        // Runs all main-looper work due within 400 ms of simulated time; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Starts the home screen past the agreement and the licence check, as earlier runs left it. */
    static MainActivity startLicensed() {
        // Both values are set before the activity is built, so it starts authorised on the home
        // screen and skips the agreement.
        AuthCodeProvider.save(true, "isAgreeUserAgreement");
        shared().isAuthorized.setValue(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static HomeBindingBase binding(MainActivity activity) {
        // The home binding is kept as the tag of the root view.
        return (HomeBindingBase) activity.findViewById(R.id.main).getTag();
    }

    static void click(MainActivity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            idle();
        }
    }

    /** The text a road's cell shows on the screen. */
    static String cell(RecyclerView road, int position) {
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out, and the
        // cast then fails. Only cells inside the laid-out screen can be read.
        return ((TextView) road.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void startShowsTheHomeScreenWithTheAppWideSharedViewModel() {
        MainActivity activity = startLicensed();
        HomeBindingBase binding = binding(activity);
        assertSame(shared(), activity.sharedViewModel);
        assertEquals(activity.getString(R.string.welcome), binding.marqueeView.text);
        assertEquals(activity.getString(R.string.analyzing), binding.infoView.getText().toString());
        assertEquals("0.00", binding.balanceView.getText().toString());
        // 504 cells make 6 rows by 84 columns. The bottom road shows its labels from the start, 1
        // at index 0 and 4 at 252.
        assertEquals(504, binding.topRecycler.getAdapter().getItemCount());
        assertEquals("1", cell(binding.bottomRecycler, 0));
        assertEquals("4", cell(binding.bottomRecycler, 252));
        assertEquals(View.VISIBLE, binding.btnAuth.getVisibility());
    }

    @Test
    public void bankerPlayerAndTieButtonsRecordTheRoadsProfitAndSuggestion() {
        MainActivity activity = startLicensed();
        // A high win stop keeps the fifth hand's win from ending the game, which it does with the
        // default, as the win-stop tests show.
        shared().winStopAmount.setValue(100000);
        HomeBindingBase home = binding(activity);
        click(activity, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker);
        assertEquals(activity.getString(R.string.analyzing), text(home.infoView));
        click(activity, R.id.btnBanker);
        // The suggestion first appears after the fourth hand: Banker for the fifth, at 100.
        assertEquals("The 5th hand Banker: Bet 100.0", text(home.infoView));
        click(activity, R.id.btnBanker);
        // The fifth Banker wins 100. Player then loses 200 and the tie moves nothing, leaving -100
        // and a stake of 200 for the eighth hand.
        assertEquals("100.00", text(home.balanceView));
        click(activity, R.id.btnPlayer, R.id.btnTie);
        assertEquals("-100.00", text(home.balanceView));
        assertEquals("The 8th hand Player: Bet 200.0", text(home.infoView));
        // Top road: Banker goes down column 0, Player starts column 1 and the tie joins its cell.
        assertEquals("B", cell(home.topRecycler, 336));
        assertEquals("PT", cell(home.topRecycler, 1));
        // Centre and bottom roads fill down their columns and wrap to the next one.
        assertEquals("Player", cell(home.centerRecycler, 420));
        assertEquals("Tie", cell(home.centerRecycler, 1));
        assertEquals("+1", cell(home.bottomRecycler, 336));
        assertEquals("-2", cell(home.bottomRecycler, 420));
        // Row 3 of column 0 keeps its label 4 even though a hand was recorded there.
        assertEquals("4", cell(home.bottomRecycler, 252));
    }

    @Test
    public void undoStepsBackOneHandAtATimeUntilTheScreenIsEmpty() {
        MainActivity activity = startLicensed();
        shared().winStopAmount.setValue(100000);
        HomeBindingBase home = binding(activity);
        click(activity, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker, R.id.btnPlayer);
        // One undo removes the Player hand. The balance goes back to 100, the sixth hand's
        // suggestion returns, and that hand's cells, top 1 and bottom 420, are emptied, while the
        // fifth hand's +1 stays.
        click(activity, R.id.btnBack);
        assertEquals("100.00", text(home.balanceView));
        assertEquals("The 6th hand Banker: Bet 200.0", text(home.infoView));
        assertEquals("", cell(home.topRecycler, 1));
        assertEquals("", cell(home.bottomRecycler, 420));
        assertEquals("+1", cell(home.bottomRecycler, 336));
        // Six more undos for the five hands that remain; the last finds nothing to undo, and the
        // screen is back to its empty start with the bottom labels in place.
        click(activity, R.id.btnBack, R.id.btnBack, R.id.btnBack, R.id.btnBack, R.id.btnBack, R.id.btnBack);
        assertEquals("0.00", text(home.balanceView));
        assertEquals(activity.getString(R.string.analyzing), text(home.infoView));
        assertEquals("", cell(home.topRecycler, 0));
        assertEquals("1", cell(home.bottomRecycler, 0));
        assertTrue(activity.getGameViewModel().stateModel.bottomIndexRecordList.isEmpty());
    }

    @Test
    public void undoingTheHandThatReachedTheWinStopKeepsThePreviousHandsCell() {
        MainActivity activity = startLicensed();
        click(activity, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker);
        // With the default win stop the fifth Banker ends the game. Undoing it leaves the four
        // earlier bottom records, and cell 252 keeps its label.
        click(activity, R.id.btnBack);
        assertEquals("4", cell(binding(activity).bottomRecycler, 252));
        assertEquals(Arrays.asList(0, 84, 168, 252), activity.getGameViewModel().stateModel.bottomIndexRecordList);
    }

    @Test
    public void resetEmptiesTheRoadsAfterOkAndCancelChangesNothing() {
        MainActivity activity = startLicensed();
        shared().winStopAmount.setValue(100000);
        HomeBindingBase home = binding(activity);
        click(activity, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker, R.id.btnPlayer, R.id.btnReset);
        // Cancel leaves the game as it was. The dialog is taken as the last of the running
        // dialogs.
        resetDialog().getDialogImpl().btnSelectNegative.performClick();
        idle();
        assertEquals("-100.00", text(home.balanceView));
        assertEquals("P", cell(home.topRecycler, 1));
        click(activity, R.id.btnReset);
        // OK clears the money, the suggestion, all three roads and the stake, but the bottom
        // labels stay.
        resetDialog().getDialogImpl().btnSelectPositive.performClick();
        idle();
        assertEquals("0.00", text(home.balanceView));
        assertEquals(activity.getString(R.string.analyzing), text(home.infoView));
        assertEquals("", cell(home.topRecycler, 0));
        assertEquals("", cell(home.centerRecycler, 0));
        assertEquals("", cell(home.bottomRecycler, 336));
        assertEquals("1", cell(home.bottomRecycler, 0));
        assertEquals(0.0, activity.getGameViewModel().stateModel.recommendedValue.getValue(), 0);
    }

    private static MessageDialog resetDialog() {
        List<BaseDialog> dialogs = BaseDialog.getRunningDialogList();
        return (MessageDialog) dialogs.get(dialogs.size() - 1);
    }

    @Test
    public void winStopShowsItsDialogAndItsActionStartsANewGame() {
        MainActivity activity = startLicensed();
        click(activity, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker);
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomDialog");
        // The win-stop dialog is the fragment shown under the tag CustomDialog. Its btnCancel is
        // the action that starts a new game, as the cleared road and balance show.
        assertEquals(RoadPatterns.stopAmountMessage(true), text(dialog.requireView().findViewById(R.id.tvMessage)));
        dialog.requireView().findViewById(R.id.btnCancel).performClick();
        idle();
        assertEquals("", cell(binding(activity).topRecycler, 0));
        assertEquals("0.00", text(binding(activity).balanceView));
    }

    @Test
    public void welcomeAndEachSidePlayAlsoAfterTheActivityIsRecreatedAndNothingLeaks() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        AuthCodeProvider.save(true, "isAgreeUserAgreement");
        shared().isAuthorized.setValue(true);
        controller.setup();
        idle();
        // Starting the screen queues two clips.
        assertEquals(Arrays.asList("en/welcome.mp3", "en/open.mp3"), shared().audioPlayer.queue);
        controller.recreate();
        idle();
        click(controller.get(), R.id.btnBanker);
        // After recreation a tap queues only its own clip. The shared MediaPlayer is not in END,
        // so destroying the first activity did not release it.
        assertEquals(Arrays.asList("en/zhuang.mp3"), shared().audioPlayer.queue);
        assertNotEquals(ShadowMediaPlayer.State.END, shadowOf(shared().audioPlayer.mediaPlayer).getState());
        // A destroyed home screen leaves no observer behind on the app-wide locale.
        controller.pause().stop().destroy();
        assertFalse(((App) RuntimeEnvironment.getApplication()).localeChangeObserver.localeData.hasObservers());
    }

    @Test
    public void agreementShowsUntilAgreedAndDisagreeLeaves() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Without a saved agreement every start shows it, and disagreeing finishes the activity.
        first.findViewById(R.id.disagreeButton).performClick();
        idle();
        assertTrue(first.isFinishing());
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(text(second.findViewById(R.id.agreementText)).startsWith("1."));
        second.findViewById(R.id.accordButton).performClick();
        // Agreeing removes the agreement views from this activity and is saved, so the third start
        // shows none.
        idle();
        assertNull(second.findViewById(R.id.accordButton));
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNull(third.findViewById(R.id.accordButton));
    }

    @Test
    public void startUpLicenceCheckIsRefusedAndTheCountdownChecksAgain() throws Exception {
        try (LicenseServer server = LicenseServer.start()) {
            AuthCodeProvider.save(true, "isAgreeUserAgreement");
            // The licence server refuses this auth code. The start-up check then shows a toast,
            // sets isAuthorized to false and starts an activity with FRAGMENT_ID fragment_auth.
            AuthCodeProvider.save("temporary-7", "authCode");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            awaitToasts(1);
            assertEquals("授权已到期，请重新激活", ShadowToast.getTextOfLatestToast());
            assertEquals(Boolean.FALSE, activity.sharedViewModel.isAuthorized.getValue());
            assertEquals("fragment_auth", shadowOf(activity).getNextStartedActivity().getStringExtra("FRAGMENT_ID"));
            int toasts = ShadowToast.shownToastCount();
            // 300 s of simulated time runs the countdown, whose next check must add one more
            // toast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
            awaitToasts(toasts + 1);
        }
    }

    /** Waits for the licence requests, which run off the main thread, to answer. */
    private static void awaitToasts(int count) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about five seconds of real time. The looper is idled each
        // round so that answers posted back from the request threads are handled.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.shownToastCount() >= count);
    }

    @Test
    public void aLocaleChangeRedrawsTheHomeTextsAndRoadsInTheNewLanguage() {
        MainActivity activity = startLicensed();
        shared().winStopAmount.setValue(100000);
        HomeBindingBase home = binding(activity);
        click(activity, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker, R.id.btnBanker);
        try {
            // The locale is set both for AppCompat and as a resource qualifier, then the
            // application is told of the new configuration. finally restores the empty locale
            // list, since app locales outlive the test.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("zh"));
            RuntimeEnvironment.setQualifiers("zh");
            Application app = RuntimeEnvironment.getApplication();
            app.onConfigurationChanged(app.getResources().getConfiguration());
            idle();
            // The suggestion, the top value text and the road cells are redrawn in the new
            // language without any new hand.
            assertEquals("第6手请下注 庄: 金额 200.0", text(home.infoView));
            assertEquals("庄", text(home.topValueText));
            assertEquals("庄", cell(home.centerRecycler, 0));
        } finally {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        }
    }

    /** MainActivityProvider hands out the home screen's view-model factory, store and creation extras. */
    @Test
    public void theProviderHandsOutTheHomeScreensViewModelParts() {
        MainActivity activity = startLicensed();
        // The int picks what invoke returns: 0 gives the Hilt view-model factory, 1 the activity's
        // own ViewModelStore and 2 its creation extras.
        assertTrue(new MainActivityProvider(activity, 0).invoke() instanceof HiltViewModelFactory);
        assertSame(activity.getViewModelStore(), new MainActivityProvider(activity, 1).invoke());
        assertTrue(new MainActivityProvider(activity, 2).invoke() instanceof CreationExtras);
    }
}
