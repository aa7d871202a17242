/*
 * One Function1 whose behaviour is picked by the id given at construction, with every case working
 * on the same MainActivity and its game view model. Id 0 handles a new Locale by refreshing the
 * tables, rewriting recorded top and centre cells and redrawing recorded bottom cells. Ids 1 to 8
 * react to setting values only while stateModel.itemTypeList is empty. Id 9 shows a confirm dialog
 * for DialogData, id 10 may restart the countdown after authentication, and any other id accepts
 * only null. Each case casts its argument, so a value of the wrong type throws ClassCastException.
 */
package app.agreement;

import com.lorvenor.R;
import com.lorvenor.activity.MainActivity;

import app.adapters.AppUtils;
import app.betting.BetType;
import app.betting.CellType;
import app.model.GamePlayModel;
import app.model.GamePlaySettingModel;
import app.model.TableModel;
import app.text.ConfirmDialogFragment;

import app.dialog.DialogData;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import network.AuthCodeProvider;
import app.widget.TableAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import checks.ViewChecks;
import kotlin.collections.CollectionsKt;
import text.StringUtils;
import logging.Logger;

import java.util.Iterator;
import java.util.Locale;

public final class LocaleChangeLambda extends Lambda implements Function1 {
    public final int id;
    public final MainActivity activity;

    public LocaleChangeLambda(MainActivity mainActivity, int id) {
        super(1);
        this.id = id;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object it) {
        GamePlayModel gamePlayModel;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.id) {
            case 0:
                // The Locale is used only in the log line. The new cell texts come from
                // formatModeText, which is not given the locale.
                Locale locale = (Locale) it;
                int mainActivity1 = MainActivity.$stable;
                // Tables are refreshed first. Then each index recorded in stateModel is updated on
                // its own and passed to its adapter's updateItem.
                mainActivity.refreshTables();
                String log = "Locale changed to " + locale;
                Intrinsics.checkNotNullParameter(log, "log");
                Logger.info(log);
                // For each recorded top index whose cell has at least one bet type, the cell's
                // content becomes the text formatModeText builds from the first bet type and
                // stateModel.otherModelList. For example, recorded indices [2, 5] where cell 5 has
                // no types update only cell 2. The isEmpty check keeps CollectionsKt.first from
                // throwing NoSuchElementException.
                if (!mainActivity.getGameViewModel().stateModel.topIndexRecordList.isEmpty()) {
                    Iterator indexIterator = mainActivity.getGameViewModel().stateModel.topIndexRecordList.iterator();
                    while (indexIterator.hasNext()) {
                        int index = ((Number) indexIterator.next()).intValue();
                        if (!mainActivity.getGameViewModel().topTable.get(index).itemTypeList.isEmpty()) {
                            TableModel tableModel = mainActivity.getGameViewModel().topTable.get(index);
                            String formatModeText = mainActivity.getSharedViewModel().formatModeText((BetType) CollectionsKt.first(mainActivity.getGameViewModel().topTable.get(index).itemTypeList), mainActivity.getGameViewModel().stateModel.otherModelList);
                            tableModel.getClass();
                            Intrinsics.checkNotNullParameter(formatModeText, "<set-?>");
                            tableModel.content = formatModeText;
                            TableAdapter adapter = mainActivity.topTableAdapter;
                            // topTableAdapter is late-initialised, so reaching this point before
                            // the activity creates it throws UninitializedPropertyAccessException.
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("topTableAdapter");
                                throw null;
                            }
                            adapter.updateItem(index);
                        }
                    }
                }
                // The centre table gets the same per-index update as the top table, using
                // centerTableAdapter, which is also late-initialised.
                if (!mainActivity.getGameViewModel().stateModel.centerIndexRecordList.isEmpty()) {
                    Iterator indexIterator = mainActivity.getGameViewModel().stateModel.centerIndexRecordList.iterator();
                    while (indexIterator.hasNext()) {
                        int index = ((Number) indexIterator.next()).intValue();
                        if (!mainActivity.getGameViewModel().centerTable.get(index).itemTypeList.isEmpty()) {
                            TableModel tableModel = mainActivity.getGameViewModel().centerTable.get(index);
                            String formatModeText = mainActivity.getSharedViewModel().formatModeText((BetType) CollectionsKt.first(mainActivity.getGameViewModel().centerTable.get(index).itemTypeList), mainActivity.getGameViewModel().stateModel.otherModelList);
                            tableModel.getClass();
                            Intrinsics.checkNotNullParameter(formatModeText, "<set-?>");
                            tableModel.content = formatModeText;
                            TableAdapter adapter = mainActivity.centerTableAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("centerTableAdapter");
                                throw null;
                            }
                            adapter.updateItem(index);
                        }
                    }
                }
                if (!mainActivity.getGameViewModel().stateModel.bottomIndexRecordList.isEmpty()) {
                    Iterator indexIterator = mainActivity.getGameViewModel().stateModel.bottomIndexRecordList.iterator();
                    while (indexIterator.hasNext()) {
                        int index = ((Number) indexIterator.next()).intValue();
                        // Bottom cells get no new text, only a redraw through updateItem. Indices
                        // 0, 84, 168 and 252 are always skipped, as are cells with an empty name
                        // or of type CellType.Empty. For example, recorded [0, 3, 84] redraws only
                        // cell 3, and only if its name is non-empty and its type is not Empty.
                        if (index != 0
                                && index != 84
                                && index != 168
                                && index != 252
                                && mainActivity.getGameViewModel().bottomTable.get(index).name.length()
                                        > 0
                                && mainActivity.getGameViewModel().bottomTable.get(index).type != CellType.Empty) {
                            TableAdapter adapter = mainActivity.bottomTableAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bottomTableAdapter");
                                throw null;
                            }
                            adapter.updateItem(index);
                        }
                    }
                }
                // Runs once per locale change, after all three tables have been updated.
                mainActivity.updateRecommendedValue();
                return unit;
            case 1:
                Integer modeId = (Integer) it;
                int mainActivity2 = MainActivity.$stable;
                // A new mode id is applied only while stateModel.itemTypeList is empty; otherwise
                // the value is ignored. The id is stored on the settings' game play model when
                // both exist, and then the tables are refreshed.
                if (mainActivity.getGameViewModel().stateModel.itemTypeList.isEmpty()) {
                    GamePlaySettingModel settings = mainActivity.getGameViewModel().gamePlaySettings;
                    if (settings != null && (gamePlayModel = settings.gamePlayModel) != null) {
                        gamePlayModel.id = modeId;
                    }
                    // A null modeId throws NullPointerException here, after it may already have
                    // been written to the game play model.
                    Intrinsics.checkNotNull(modeId);
                    mainActivity.refreshTables();
                }
                return unit;
            case 2:
                Boolean bool = (Boolean) it;
                int mainActivity3 = MainActivity.$stable;
                // Cases 2 to 8 differ only in the type they cast their value to. The value itself
                // is never used, and settings are reloaded from the shared view model only while
                // stateModel.itemTypeList is empty.
                if (mainActivity.getGameViewModel().stateModel.itemTypeList.isEmpty()) {
                    mainActivity.getGameViewModel().loadSettings(mainActivity.getSharedViewModel());
                }
                return unit;
            case 3:
                Boolean bool2 = (Boolean) it;
                int mainActivity4 = MainActivity.$stable;
                if (mainActivity.getGameViewModel().stateModel.itemTypeList.isEmpty()) {
                    mainActivity.getGameViewModel().loadSettings(mainActivity.getSharedViewModel());
                }
                return unit;
            case 4:
                Integer num2 = (Integer) it;
                int mainActivity5 = MainActivity.$stable;
                if (mainActivity.getGameViewModel().stateModel.itemTypeList.isEmpty()) {
                    mainActivity.getGameViewModel().loadSettings(mainActivity.getSharedViewModel());
                }
                return unit;
            case 5:
                Boolean bool3 = (Boolean) it;
                int mainActivity6 = MainActivity.$stable;
                if (mainActivity.getGameViewModel().stateModel.itemTypeList.isEmpty()) {
                    mainActivity.getGameViewModel().loadSettings(mainActivity.getSharedViewModel());
                }
                return unit;
            case 6:
                Double doubleValue = (Double) it;
                int mainActivity7 = MainActivity.$stable;
                if (mainActivity.getGameViewModel().stateModel.itemTypeList.isEmpty()) {
                    mainActivity.getGameViewModel().loadSettings(mainActivity.getSharedViewModel());
                }
                return unit;
            case 7:
                Integer num3 = (Integer) it;
                int mainActivity8 = MainActivity.$stable;
                if (mainActivity.getGameViewModel().stateModel.itemTypeList.isEmpty()) {
                    mainActivity.getGameViewModel().loadSettings(mainActivity.getSharedViewModel());
                }
                return unit;
            case 8:
                Integer num4 = (Integer) it;
                int mainActivity9 = MainActivity.$stable;
                if (mainActivity.getGameViewModel().stateModel.itemTypeList.isEmpty()) {
                    mainActivity.getGameViewModel().loadSettings(mainActivity.getSharedViewModel());
                }
                return unit;
            case 9:
                // The message is the content and the title is left empty. The negative action is
                // built from dialogData.isStop, and the positive action only returns Unit.
                DialogData dialogData = (DialogData) it;
                // This check also rejects null, which passes the cast above, so a null value shows
                // no dialog.
                if (dialogData instanceof DialogData) {
                    String content = dialogData.content;
                    int kind = dialogData.kind;
                    ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                    confirmDialogFragment.title = "";
                    confirmDialogFragment.message = content;
                    int color;
                    // Kind 0 takes the dialog_stop_bg colour. For other kinds, -1 stands for "no
                    // colour" and leaves the fragment's backgroundColor untouched.
                    if (kind == 0) {
                        color = mainActivity.getColor(R.color.dialog_stop_bg);
                    } else {
                        color = -1;
                    }
                    if (color != -1) {
                        confirmDialogFragment.backgroundColor = color;
                    }
                    int backgroundRes;
                    // Kind 0 sets no drawable, kind 1 uses bg_dialog_win and every other kind uses
                    // bg_dialog_pause, again with -1 meaning "leave unset". As a result, kind 0
                    // dialogs change only their colour and all other kinds change only their
                    // drawable.
                    switch (kind) {
                        case 0:
                            backgroundRes = -1;
                            break;
                        case 1:
                            backgroundRes = R.drawable.bg_dialog_win;
                            break;
                        default:
                            backgroundRes = R.drawable.bg_dialog_pause;
                            break;
                    }
                    if (backgroundRes != -1) {
                        confirmDialogFragment.backgroundRes = backgroundRes;
                    }
                    confirmDialogFragment.cornerRadius = 32.0f;
                    // The width and height ratios 0.85 and 0.25 pass through
                    // AppUtils.clampFraction before they are stored.
                    confirmDialogFragment.widthRatio = AppUtils.clampFraction(0.85f);
                    confirmDialogFragment.heightRatio = AppUtils.clampFraction(0.25f);
                    // Both button labels come from string resources, and each is checked as
                    // non-null before it is stored on the fragment.
                    String cancelText = mainActivity.getString(R.string.dialog_cancel);
                    Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                    confirmDialogFragment.cancelText = cancelText;
                    String confirmText = mainActivity.getString(R.string.confirm);
                    Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");
                    confirmDialogFragment.confirmText = confirmText;
                    confirmDialogFragment.positiveAction = ConstantNullLambda.INSTANCE;
                    confirmDialogFragment.negativeAction = new DialogActionLambda(dialogData.isStop, mainActivity, 0);
                    confirmDialogFragment.show(mainActivity.getSupportFragmentManager(), "CustomDialog");
                }
                return unit;
            case 10:
                Boolean isSuccess = (Boolean) it;
                ViewChecks.checkNotNull(isSuccess);
                // Only a true result together with an auth code containing "temporary" logs the
                // message and restarts the countdown. A false result, or any other auth code,
                // changes nothing.
                if (isSuccess.booleanValue()) {
                    String auth = AuthCodeProvider.authCode();
                    if (StringUtils.contains(auth, "temporary", false)) {
                        Logger.info("App isAuthSuccess");
                        int auth1 = MainActivity.$stable;
                        mainActivity.restartCountdown();
                    }
                }
                return unit;
            default:
                // Any other id must be invoked with null. A non-null argument throws
                // ClassCastException before updateRecommendedValue runs.
                if (it != null) {
                    throw new ClassCastException();
                }
                mainActivity.updateRecommendedValue();
                return unit;
        }
    }
}
