/*
 * Keeps the gameplay settings that SettingFragment and other callers share. The constructor builds
 * seven built-in GamePlayModel entries with ids 0 to 6 and reads the saved GamePlaySettingModel
 * JSON from AuthCodeProvider.kv. If nothing is stored it creates defaults and saves them at once.
 * It then copies each stored field into its LiveData before attaching forever-observers.
 * saveGamePlayModel writes a model back under the same key. formatCurrentMode and formatModeText
 * turn the selected mode and a bet type into text through ModeTextFormatter, and playAudioFiles
 * logs file names and queues them on audioPlayer only when audioEnabled is true.
 */
package com.lorvenor.viewmodel;

import app.util.ListUtils;
import util.ModeTextFormatter;

import logging.Logger;
import core.AudioPlayer;

import kotlin.jvm.internal.Intrinsics;

import app.agreement.LiveDataObserverWrapper;

import app.model.GamePlayModel;
import app.model.GamePlaySettingModel;
import app.model.OtherModel;

import app.betting.BetType;

import strategy.ModelChangeHandler;
import strategy.StrategyHandler;
import strategy.StrategyCounter;

import network.AuthCodeProvider;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorvenor.R;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

/**
 * Loads the gameplay settings stored under "gamePlaySettingModel" and exposes each setting as its
 * own MutableLiveData. Each of these gets an observer at the end of the constructor.
 */
public final class SharedViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> audioEnabled;
    public final AudioPlayer audioPlayer;
    public final MutableLiveData<Double> dealerOdds;
    public final MutableLiveData<String> modeNote;
    public final MutableLiveData<Object> pendingSetting;
    /**
     * Starts empty and is replaced in the constructor by the seven built-in modes; its entry at
     * index 0 is the default mode.
     */
    public List modeList;
    public final MutableLiveData<String> modeHint;
    public final MutableLiveData<String> modeTitle;
    /**
     * Holds a drawable resource id taken from the selected mode's icon.
     */
    public final MutableLiveData<Integer> modeIcon;
    public final MutableLiveData<Integer> chip;
    public final MutableLiveData<String> modeSubtitle;
    /**
     * Model loaded or created in the constructor; the LiveData fields below are seeded from it.
     */
    public final GamePlaySettingModel gamePlaySettings;
    public final MutableLiveData<Integer> winStopAmount;
    public final MutableLiveData<Integer> selectedMode;
    public final MutableLiveData<Boolean> isAuthorized;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<Integer> loseStopAmount;

    public final MutableLiveData<Boolean> dealerOddsSwitch;
    public final MutableLiveData<Boolean> riskPause;
    public final MutableLiveData<Boolean> aiIntelligent;
    public final Application application;

    public SharedViewModel() {
        this(new Application());
    }

    public SharedViewModel(Application application) {
        super(application);
        this.application = application;
        this.selectedMode = new MutableLiveData<>();
        this.modeList = CollectionsKt.emptyList();
        this.modeTitle = new MutableLiveData<>();
        this.modeIcon = new MutableLiveData<>();
        this.chip = new MutableLiveData<>();
        this.winStopAmount = new MutableLiveData<>();
        this.loseStopAmount = new MutableLiveData<>();
        // The same Double object serves as the initial value of dealerOdds and as the fallback
        // when dealerOdds is seeded below.
        Double defaultDealerOdds = 0.0d;
        this.dealerOdds = new MutableLiveData<>(defaultDealerOdds);
        this.dealerOddsSwitch = new MutableLiveData<>();
        this.riskPause = new MutableLiveData<>();
        this.aiIntelligent = new MutableLiveData<>();
        this.audioEnabled = new MutableLiveData<>();
        // Local rather than a field: it is set to false and observed by StrategyHandler, and
        // nothing in this class can reach it after the constructor returns.
        MutableLiveData<Boolean> flag = new MutableLiveData<>();
        this.modeSubtitle = new MutableLiveData<>();
        this.modeHint = new MutableLiveData<>();
        this.modeNote = new MutableLiveData<>();
        this.pendingSetting = new MutableLiveData<>();
        Boolean bool = Boolean.FALSE;
        // Starts false, and nothing in this class sets it again.
        this.isAuthorized = new MutableLiveData<>(bool);
        this.errorMessage = new MutableLiveData<>();
        Logger.log("SharedViewModel init");
        // Each entry takes an id, a name string, an icon drawable and three more strings. Ids
        // match list positions 0 to 6. Modes 0 to 2 share one icon and text set, modes 3 and 4
        // share another, and modes 5 and 6 have their own icons.
        this.modeList = CollectionsKt.listOf(new GamePlayModel(0, ListUtils.text(application, R.string.mode_lian_sin, "getString(...)"), R.drawable.img_beishu, ListUtils.text(application, R.string.mode_type_b_sin, "getString(...)"), ListUtils.text(application, R.string.note_sin, "getString(...)"), ListUtils.text(application, R.string.mode_type_t_sin, "getString(...)")), new GamePlayModel(1, ListUtils.text(application, R.string.mode_yuan, "getString(...)"), R.drawable.img_beishu, ListUtils.text(application, R.string.mode_type_b_sin, "getString(...)"), ListUtils.text(application, R.string.note_sin, "getString(...)"), ListUtils.text(application, R.string.mode_type_t_sin, "getString(...)")), new GamePlayModel(2, ListUtils.text(application, R.string.mode_coin, "getString(...)"), R.drawable.img_beishu, ListUtils.text(application, R.string.mode_type_b_sin, "getString(...)"), ListUtils.text(application, R.string.note_sin, "getString(...)"), ListUtils.text(application, R.string.mode_type_t_sin, "getString(...)")), new GamePlayModel(3, ListUtils.text(application, R.string.mode_yuan_accelerator, "getString(...)"), R.drawable.img_yuan, ListUtils.text(application, R.string.mode_type_b_yuan, "getString(...)"), ListUtils.text(application, R.string.note_yuan, "getString(...)"), ListUtils.text(application, R.string.mode_type_t_sin, "getString(...)")), new GamePlayModel(4, ListUtils.text(application, R.string.mode_yuan_free, "getString(...)"), R.drawable.img_yuan, ListUtils.text(application, R.string.mode_type_b_yuan, "getString(...)"), ListUtils.text(application, R.string.note_yuan, "getString(...)"), ListUtils.text(application, R.string.mode_type_t_sin, "getString(...)")), new GamePlayModel(5, ListUtils.text(application, R.string.mode_roll, "getString(...)"), R.drawable.img_play_list, ListUtils.text(application, R.string.mode_type_b_roll, "getString(...)"), ListUtils.text(application, R.string.mode_type_p_roll, "getString(...)"), ListUtils.text(application, R.string.mode_type_t_roll, "getString(...)")), new GamePlayModel(6, ListUtils.text(application, R.string.mode_borrow_horse, "getString(...)"), R.drawable.img_borrow_horse, ListUtils.text(application, R.string.mode_type_b_borrow_horse, "getString(...)"), ListUtils.text(application, R.string.mode_type_p_borrow_horse, "getString(...)"), ListUtils.text(application, R.string.mode_type_t_roll, "getString(...)")));
        GamePlaySettingModel gamePlaySettingModel = null;
        // Returns null when the key was never written, as on first launch; the model then stays
        // null and the defaults below are used.
        String json = AuthCodeProvider.kv.decodeString("gamePlaySettingModel");
        if (json != null) {
            gamePlaySettingModel = AuthCodeProvider.serializer.fromJson(json, GamePlaySettingModel.class);
        }
        // Nothing stored yet: select the first mode and persist the defaults
        if (gamePlaySettingModel == null) {
            this.selectedMode.setValue(0);
            ((GamePlayModel) this.modeList.get(0)).isSelect = true;
            // Default values are mode 0, the integers 100, 100 and 10000, the ratio 0.98, three
            // false flags and one true flag, in the constructor's argument order.
            gamePlaySettingModel = new GamePlaySettingModel((GamePlayModel) this.modeList.get(0), 100, 100, 10000, 0.98d, false, false, false, true);
            // Saved before any observer is attached, so this write does not go through
            // ModelChangeHandler.
            saveGamePlayModel(gamePlaySettingModel);
        }
        // gamePlaySettings is never null from here. The null checks below only matter when a
        // stored model has no nested gamePlayModel, in which case the mode-derived values become null.
        gamePlaySettings = gamePlaySettingModel;
        GamePlayModel mode;
        this.selectedMode.setValue((gamePlaySettings == null || (mode = gamePlaySettings.gamePlayModel) == null) ? null : mode.id);
        this.selectedMode.setValue((gamePlaySettings == null || (mode = gamePlaySettings.gamePlayModel) == null) ? null : mode.id);
        // modeIcon and modeTitle come from the nested mode, not the top-level model, so a stored
        // model without a gamePlayModel leaves them null.
        this.modeIcon.setValue((gamePlaySettings == null || (mode = gamePlaySettings.gamePlayModel) == null) ? null : mode.icon);
        this.modeTitle.setValue((gamePlaySettings == null || (mode = gamePlaySettings.gamePlayModel) == null) ? null : mode.name);
        // Each stored setting feeds the LiveData of its name; sound feeds audioEnabled.
        this.chip.setValue(gamePlaySettings != null ? Integer.valueOf(gamePlaySettings.chip) : null);
        this.winStopAmount.setValue(gamePlaySettings != null ? Integer.valueOf(gamePlaySettings.winStopAmount) : null);
        this.loseStopAmount.setValue(gamePlaySettings != null ? Integer.valueOf(gamePlaySettings.loseStopAmount) : null);
        this.dealerOdds.setValue(gamePlaySettings != null ? Double.valueOf(gamePlaySettings.dealerOdds) : defaultDealerOdds);
        this.dealerOddsSwitch.setValue(gamePlaySettings != null ? Boolean.valueOf(gamePlaySettings.dealerOddsSwitch) : null);
        this.riskPause.setValue(gamePlaySettings != null ? Boolean.valueOf(gamePlaySettings.riskPause) : null);
        this.aiIntelligent.setValue(gamePlaySettings != null ? Boolean.valueOf(gamePlaySettings.aiIntelligent) : null);
        this.audioEnabled.setValue(gamePlaySettings != null ? Boolean.valueOf(gamePlaySettings.sound) : null);
        // flag receives false here, before StrategyHandler observes it.
        flag.setValue(bool);
        this.modeSubtitle.setValue((gamePlaySettings == null || (mode = gamePlaySettings.gamePlayModel) == null) ? null : mode.typeB);
        this.modeHint.setValue((gamePlaySettings == null || (mode = gamePlaySettings.gamePlayModel) == null) ? null : mode.typeP);
        this.modeNote.setValue((gamePlaySettings == null || (mode = gamePlaySettings.gamePlayModel) == null) ? null : mode.typeT);
        // Observers are added only after every initial value is set. ModelChangeHandler indices
        // 0–8 follow the order selectedMode, chip, winStopAmount, loseStopAmount, dealerOdds,
        // dealerOddsSwitch, riskPause, aiIntelligent, audioEnabled. Keep each index with its field.
        this.selectedMode.observeForever(new LiveDataObserverWrapper(new ModelChangeHandler(this, 0), 1));

        this.chip.observeForever(new LiveDataObserverWrapper(new ModelChangeHandler(this, 1), 1));

        this.winStopAmount.observeForever(new LiveDataObserverWrapper(new ModelChangeHandler(this, 2), 1));

        this.loseStopAmount.observeForever(new LiveDataObserverWrapper(new ModelChangeHandler(this, 3), 1));

        this.dealerOdds.observeForever(new LiveDataObserverWrapper(new ModelChangeHandler(this, 4), 1));

        this.dealerOddsSwitch.observeForever(new LiveDataObserverWrapper(new ModelChangeHandler(this, 5), 1));

        this.riskPause.observeForever(new LiveDataObserverWrapper(new ModelChangeHandler(this, 6), 1));

        this.aiIntelligent.observeForever(new LiveDataObserverWrapper(new ModelChangeHandler(this, 7), 1));

        this.audioEnabled.observeForever(new LiveDataObserverWrapper(new ModelChangeHandler(this, 8), 1));
        // StrategyHandler.INSTANCE is one shared observer and receives the false set on flag as
        // soon as it is attached.
        flag.observeForever(new LiveDataObserverWrapper(StrategyHandler.INSTANCE, 1));
        Context applicationContext = application.getApplicationContext();
        // Throws if the application returns a null context, which also stops audioPlayer from
        // being built.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getAppContext(...)");
        this.audioPlayer = new AudioPlayer(applicationContext);
    }

    /**
     * Static, so it works without an instance. It logs the model's toString, then
     * AuthCodeProvider.save stores it under the key the constructor reads, so the next
     * SharedViewModel loads it.
     */
    public static void saveGamePlayModel(GamePlaySettingModel model) {
        String log = "gamePlayModel: " + model;
        Intrinsics.checkNotNullParameter(log, "log");
        Logger.log(log);
        AuthCodeProvider.save(model, "gamePlaySettingModel");
    }

    /**
     * Unlike formatModeText, betType is not null-checked, and the last argument is always false.
     */
    public final String formatCurrentMode(BetType betType) {
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getAppContext(...)");
        return ModeTextFormatter.format(applicationContext, this.selectedMode.getValue(), betType, false);
    }

    /**
     * With fewer than five entries the stop flag passed on is false; with five or more it is the
     * last OtherModel's isStop. Example: a list of 4 gives false, and a list of 6 whose last entry
     * has isStop true gives true.
     */
    public final String formatModeText(BetType type, List otherModelList) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(otherModelList, "otherModelList");
        if (otherModelList.size() < 5) {
            Context applicationContext = this.application.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getAppContext(...)");
            return ModeTextFormatter.format(applicationContext, this.selectedMode.getValue(), type, false);
        }
        Context applicationContext = this.application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getAppContext(...)");
        // The size check guarantees at least five entries, so last never meets an empty list here.
        OtherModel otherModel = (OtherModel) CollectionsKt.last(otherModelList);
        return ModeTextFormatter.format(applicationContext, this.selectedMode.getValue(), type, otherModel.isStop);
    }

    /**
     * Static helper that takes the view model as an argument. The count and every name are logged
     * even when sound is off. The player is touched only when audioEnabled equals TRUE, so a null
     * value counts as off.
     */
    public static void playAudioFiles(SharedViewModel model, String[] fileNames) {
        Intrinsics.checkNotNullParameter(fileNames, "fileNames");
        String log = "playAudio: " + fileNames.length;
        Intrinsics.checkNotNullParameter(log, "log");
        Logger.log(log);
        if (fileNames.length != 0) {
            int length = fileNames.length;
            for (int i = 0; i < length; i++) {
                String log2 = "playAudio: " + fileNames[i];
                Intrinsics.checkNotNullParameter(log2, "log");
                Logger.log(log2);
            }
        }
        if (Intrinsics.areEqual(model.audioEnabled.getValue(), Boolean.TRUE)) {
            AudioPlayer audioPlayer = model.audioPlayer;
            // Clearing first drops files left from an earlier call, so the queue holds only this
            // call's files, in their given order.
            audioPlayer.queue.clear();
            String[] copyOf = Arrays.copyOf(fileNames, fileNames.length);
            Intrinsics.checkNotNullParameter(copyOf, "fileNames");
            List<String> queue = audioPlayer.queue;
            Intrinsics.checkNotNullParameter(queue, "<this>");
            queue.addAll(ArraysKt.asList(copyOf));
            new StrategyCounter(0);
            // An empty fileNames leaves the queue empty and nothing plays; otherwise only the
            // first file goes to play and the rest stay queued on the player.
            if (!queue.isEmpty()) {
                audioPlayer.play(CollectionsKt.first(queue));
            }
        }
    }
}
