/*
 * There is one instance per setting, bound to the shared view model. invoke casts its argument to
 * the type that setting holds, then saves the whole settings object.
 */
package strategy;

import com.lorvenor.viewmodel.SharedViewModel;

import java.util.List;

import app.model.GamePlayModel;
import app.model.GamePlaySettingModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Writes a changed setting of SharedViewModel into its GamePlaySettingModel and saves it. kind is
 * the setting: 0 mode, 1 chip, 2 win-stop, 3 lose-stop, 4 dealer odds, 5 dealer odds switch,
 * 6 risk pause, 7 AI, 8 sound.
 */
public final class ModelChangeHandler extends Lambda implements Function1 {
    public final SharedViewModel model;
    public final int kind;

    public ModelChangeHandler(SharedViewModel model, int kind) {
        super(1);
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        GamePlaySettingModel settings = model.gamePlaySettings;
        // A null value, or settings that are not loaded yet, is ignored and nothing is saved.
        if (value == null || settings == null) {
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 0:
                List modes = model.modeList;
                // For the mode, value is an index into modeList, not a model. For example, 2 picks
                // the third entry, and an index out of range throws IndexOutOfBoundsException.
                GamePlayModel mode = (GamePlayModel) modes.get((Integer) value);
                // Compared by identity, so exactly the picked entry ends up selected and every
                // other entry is cleared.
                for (Object item : modes) {
                    ((GamePlayModel) item).isSelect = item == mode;
                }
                settings.gamePlayModel = mode;
                // The five LiveData fields mirror the new mode, so observing screens update. The
                // mode's fields are copied as they are.
                model.modeTitle.setValue(mode.name);
                model.modeIcon.setValue(mode.icon);
                model.modeSubtitle.setValue(mode.typeB);
                model.modeHint.setValue(mode.typeP);
                model.modeNote.setValue(mode.typeT);
                break;
            case 1:
                // Each cast must match what the caller passes. For example, an Integer given for
                // dealer odds throws ClassCastException.
                settings.chip = (Integer) value;
                break;
            case 2:
                settings.winStopAmount = (Integer) value;
                break;
            case 3:
                settings.loseStopAmount = (Integer) value;
                break;
            case 4:
                settings.dealerOdds = (Double) value;
                break;
            case 5:
                settings.dealerOddsSwitch = (Boolean) value;
                break;
            case 6:
                settings.riskPause = (Boolean) value;
                break;
            case 7:
                settings.aiIntelligent = (Boolean) value;
                break;
            // Every kind above 7 lands here, not only 8.
            default:
                settings.sound = (Boolean) value;
                break;
        }
        // The settings are saved after every change, including a mode pick.
        SharedViewModel.saveGamePlayModel(settings);
        return Unit.INSTANCE;
    }
}
