package com.lorvenor.viewmodel;

import util.ListUtils;
import util.ModeTextFormatter;

import app.util.Logger;
import core.AudioPlayer;

import checks.ViewChecks;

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

import androidx.lifecycle.D_2;
import androidx.lifecycle.d0;

import com.lorvenor.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import collections.ListOps;
import collections.ArrayLists;
import collections.EmptyLists;
import collections.ArrayConverters;

/**
 * Loads the gameplay settings stored under "gamePlaySettingModel" and exposes each setting as its
 * own D_2. Each of these gets an observer at the end of the constructor.
 */
public final class SharedViewModel extends d0 {
    public final D_2 audioEnabled;
    public final AudioPlayer audioPlayer;
    public final D_2 ratio;
    public final D_2 modeNote;
    public final D_2 pendingSetting;
    public List modeList;
    public final D_2 modeHint;
    public final D_2 modeTitle;
    public final D_2 modeValue;
    public final D_2 speedLevel;
    public final D_2 modeSubtitle;
    public final GamePlaySettingModel gamePlayModel;
    public final D_2 repeatCount;
    public final D_2 selectedMode;
    public final D_2 loading;
    public final D_2 errorMessage;
    public final D_2 intervalLevel;

    public final D_2 flagOne;
    public final D_2 flagTwo;
    public final D_2 flagThree;
    public final Application application;

    /**
     * Falls back to a newly created Application instance for resources and context.
     */
    public SharedViewModel() {
        this(new Application());
    }

    public SharedViewModel(Application application) {
        this.application = application;
        this.selectedMode = new D_2();
        this.modeList = EmptyLists.EMPTY;
        this.modeTitle = new D_2();
        this.modeValue = new D_2();
        this.speedLevel = new D_2();
        this.repeatCount = new D_2();
        this.intervalLevel = new D_2();
        Double defaultRatio = 0.0d;
        this.ratio = new D_2(defaultRatio);
        this.flagOne = new D_2();
        this.flagTwo = new D_2();
        this.flagThree = new D_2();
        this.audioEnabled = new D_2();
        // flag is kept in no field. It is set to FALSE and observed only by
        // StrategyHandler.INSTANCE.
        D_2 flag = new D_2();
        this.modeSubtitle = new D_2();
        this.modeHint = new D_2();
        // hint, note and subtitle are local aliases of the fields, used when seeding values
        // further down.
        D_2 hint = this.modeHint;
        this.modeNote = new D_2();
        D_2 note = this.modeNote;
        this.pendingSetting = new D_2();
        D_2 subtitle = this.modeSubtitle;
        Boolean bool = Boolean.FALSE;
        this.loading = new D_2(bool);
        this.errorMessage = new D_2();
        Logger.log("SharedViewModel init");
        // Each mode's id equals its list index, 0–6. The default path uses get(0), and
        // SettingFragment maps the same ids to the same labels, so keep ids, order and labels
        // aligned. Modes 0–2 share image and texts, and so do modes 3–4.
        this.modeList = ArrayLists.of(new GamePlayModel(0, ListUtils.text(application, R.string.mode_lian_sin, "getString(...)"), R.drawable.img_beishu, ListUtils.text(application, R.string.mode_type_b_sin, "getString(...)"), ListUtils.text(application, R.string.note_sin, "getString(...)"), ListUtils.text(application, R.string.mode_type_t_sin, "getString(...)")), new GamePlayModel(1, ListUtils.text(application, R.string.mode_yuan, "getString(...)"), R.drawable.img_beishu, ListUtils.text(application, R.string.mode_type_b_sin, "getString(...)"), ListUtils.text(application, R.string.note_sin, "getString(...)"), ListUtils.text(application, R.string.mode_type_t_sin, "getString(...)")), new GamePlayModel(2, ListUtils.text(application, R.string.mode_coin, "getString(...)"), R.drawable.img_beishu, ListUtils.text(application, R.string.mode_type_b_sin, "getString(...)"), ListUtils.text(application, R.string.note_sin, "getString(...)"), ListUtils.text(application, R.string.mode_type_t_sin, "getString(...)")), new GamePlayModel(3, ListUtils.text(application, R.string.mode_yuan_accelerator, "getString(...)"), R.drawable.img_yuan, ListUtils.text(application, R.string.mode_type_b_yuan, "getString(...)"), ListUtils.text(application, R.string.note_yuan, "getString(...)"), ListUtils.text(application, R.string.mode_type_t_sin, "getString(...)")), new GamePlayModel(4, ListUtils.text(application, R.string.mode_yuan_free, "getString(...)"), R.drawable.img_yuan, ListUtils.text(application, R.string.mode_type_b_yuan, "getString(...)"), ListUtils.text(application, R.string.note_yuan, "getString(...)"), ListUtils.text(application, R.string.mode_type_t_sin, "getString(...)")), new GamePlayModel(5, ListUtils.text(application, R.string.mode_roll, "getString(...)"), R.drawable.img_play_list, ListUtils.text(application, R.string.mode_type_b_roll, "getString(...)"), ListUtils.text(application, R.string.mode_type_p_roll, "getString(...)"), ListUtils.text(application, R.string.mode_type_t_roll, "getString(...)")), new GamePlayModel(6, ListUtils.text(application, R.string.mode_borrow_horse, "getString(...)"), R.drawable.img_borrow_horse, ListUtils.text(application, R.string.mode_type_b_borrow_horse, "getString(...)"), ListUtils.text(application, R.string.mode_type_p_borrow_horse, "getString(...)"), ListUtils.text(application, R.string.mode_type_t_roll, "getString(...)")));
        GamePlaySettingModel gamePlaySettingModel = null;
        // A missing key and JSON that deserializes to null both fall through to the defaults.
        String json = AuthCodeProvider.kv.decodeString("gamePlaySettingModel");
        if (json != null) {
            gamePlaySettingModel = (GamePlaySettingModel) AuthCodeProvider.serializer.fromJson(json, GamePlaySettingModel.class);
        }
        // Nothing stored yet: select the first mode and persist the defaults
        if (gamePlaySettingModel == null) {
            this.selectedMode.i(0);
            ((GamePlayModel) this.modeList.get(0)).isSelect = true;
            // Defaults in constructor order: the first mode, 100, 100, 10000, 0.98, then three
            // false flags and a final true.
            gamePlaySettingModel = new GamePlaySettingModel((GamePlayModel) this.modeList.get(0), 100, 100, 10000, 0.98d, false, false, false, true);
            saveGamePlayModel(gamePlaySettingModel);
        }
        // gamePlayModel is never null from here. The null checks below only matter when a stored
        // model has no nested gamePlayModel, in which case the mode-derived values become null.
        gamePlayModel = gamePlaySettingModel;
        GamePlayModel mode;
        this.selectedMode.i((gamePlayModel == null || (mode = gamePlayModel.gamePlayModel) == null) ? null : mode.id);
        this.selectedMode.i((gamePlayModel == null || (mode = gamePlayModel.gamePlayModel) == null) ? null : mode.id);
        this.modeValue.i((gamePlayModel == null || (mode = gamePlayModel.gamePlayModel) == null) ? null : mode.icon);
        this.modeTitle.i((gamePlayModel == null || (mode = gamePlayModel.gamePlayModel) == null) ? null : mode.name);
        // Stored names differ from the D_2 names: chip feeds speedLevel, winStopAmount
        // repeatCount, loseStopAmount intervalLevel, dealerOdds ratio, and sound audioEnabled.
        this.speedLevel.i(gamePlayModel != null ? Integer.valueOf(gamePlayModel.chip) : null);
        this.repeatCount.i(gamePlayModel != null ? Integer.valueOf(gamePlayModel.winStopAmount) : null);
        this.intervalLevel.i(gamePlayModel != null ? Integer.valueOf(gamePlayModel.loseStopAmount) : null);
        this.ratio.i(gamePlayModel != null ? Double.valueOf(gamePlayModel.dealerOdds) : defaultRatio);
        this.flagOne.i(gamePlayModel != null ? Boolean.valueOf(gamePlayModel.dealerOddsSwitch) : null);
        this.flagTwo.i(gamePlayModel != null ? Boolean.valueOf(gamePlayModel.riskPause) : null);
        this.flagThree.i(gamePlayModel != null ? Boolean.valueOf(gamePlayModel.aiIntelligent) : null);
        this.audioEnabled.i(gamePlayModel != null ? Boolean.valueOf(gamePlayModel.sound) : null);
        flag.i(bool);
        subtitle.i((gamePlayModel == null || (mode = gamePlayModel.gamePlayModel) == null) ? null : mode.typeB);
        hint.i((gamePlayModel == null || (mode = gamePlayModel.gamePlayModel) == null) ? null : mode.typeP);
        note.i((gamePlayModel == null || (mode = gamePlayModel.gamePlayModel) == null) ? null : mode.typeT);
        // Observers are added only after every initial value is set. ModelChangeHandler indices
        // 0–8 follow the order selectedMode, speedLevel, repeatCount, intervalLevel, ratio,
        // flagOne, flagTwo, flagThree, audioEnabled. Keep each index with its field.
        this.selectedMode.f(new LiveDataObserverWrapper(new ModelChangeHandler(this, 0), 1));

        this.speedLevel.f(new LiveDataObserverWrapper(new ModelChangeHandler(this, 1), 1));

        this.repeatCount.f(new LiveDataObserverWrapper(new ModelChangeHandler(this, 2), 1));

        this.intervalLevel.f(new LiveDataObserverWrapper(new ModelChangeHandler(this, 3), 1));

        this.ratio.f(new LiveDataObserverWrapper(new ModelChangeHandler(this, 4), 1));

        this.flagOne.f(new LiveDataObserverWrapper(new ModelChangeHandler(this, 5), 1));

        this.flagTwo.f(new LiveDataObserverWrapper(new ModelChangeHandler(this, 6), 1));

        this.flagThree.f(new LiveDataObserverWrapper(new ModelChangeHandler(this, 7), 1));

        this.audioEnabled.f(new LiveDataObserverWrapper(new ModelChangeHandler(this, 8), 1));
        flag.f(new LiveDataObserverWrapper(StrategyHandler.INSTANCE, 1));
        Context applicationContext = application.getApplicationContext();
        ViewChecks.checkNotNullExpressionValue(applicationContext, "getAppContext(...)");
        // audioPlayer is final, so it must be assigned on every constructor path. Here it comes
        // last, after the observers are registered.
        this.audioPlayer = new AudioPlayer(applicationContext);
    }

    /**
     * Writes under the same key the constructor reads, so saved settings are picked up by the next
     * SharedViewModel built.
     */
    public static void saveGamePlayModel(GamePlaySettingModel model) {
        String log = "gamePlayModel: " + model;
        ViewChecks.checkNotNullParameter(log, "log");
        Logger.log(log);
        MMKV store = AuthCodeProvider.kv;
        AuthCodeProvider.save(model, "gamePlaySettingModel");
    }

    public final String formatCurrentMode(BetType betType) {
        BetType betType2 = betType;
        Context applicationContext = application.getApplicationContext();
        ViewChecks.checkNotNullExpressionValue(applicationContext, "getAppContext(...)");
        return ModeTextFormatter.format(applicationContext, (Integer) this.selectedMode.d(), betType2, false);
    }

    public final String formatModeText(BetType type, List otherModelList) {
        ViewChecks.checkNotNullParameter(type, "type");
        ViewChecks.checkNotNullParameter(otherModelList, "otherModelList");
        BetType betType = type;
        // With fewer than 5 entries the stop flag is always false. From 5 entries on it comes from
        // the last entry's isStop; for example, 4 entries give false and 5 entries use the fifth's
        // isStop.
        if (otherModelList.size() < 5) {
            Context applicationContext = this.application.getApplicationContext();
            ViewChecks.checkNotNullExpressionValue(applicationContext, "getAppContext(...)");
            return ModeTextFormatter.format(applicationContext, (Integer) this.selectedMode.d(), betType, false);
        }
        Context applicationContext2 = this.application.getApplicationContext();
        ViewChecks.checkNotNullExpressionValue(applicationContext2, "getAppContext(...)");
        OtherModel otherModel = (OtherModel) ListOps.last(otherModelList);
        return ModeTextFormatter.format(applicationContext2, (Integer) this.selectedMode.d(), betType, otherModel.isStop);
    }

    public static void playAudioFiles(SharedViewModel model, String[] fileNames) {
        ViewChecks.checkNotNullParameter(fileNames, "fileNames");
        String log = "playAudio: " + fileNames.length;
        ViewChecks.checkNotNullParameter(log, "log");
        Logger.log(log);
        // Names are logged before the audio check, so they are logged even when sound is off.
        if (fileNames.length != 0) {
            int length = fileNames.length;
            for (int i = 0; i < length; i++) {
                String log2 = "playAudio: " + fileNames[i];
                ViewChecks.checkNotNullParameter(log2, "log");
                Logger.log(log2);
            }
        }
        // Playback happens only when audioEnabled holds exactly TRUE; null or FALSE skips it.
        if (ViewChecks.areEqual(model.audioEnabled.d(), Boolean.TRUE)) {
            AudioPlayer audioPlayer = model.audioPlayer;
            ((ArrayList) audioPlayer.queue).clear();
            // Arrays.copyOf gives the queue a separate array, so later changes to the caller's
            // array do not reach it.
            String[] copyOf = Arrays.copyOf(fileNames, fileNames.length);
            ViewChecks.checkNotNullParameter(copyOf, "fileNames");
            ArrayList queue = (ArrayList) audioPlayer.queue;
            ViewChecks.checkNotNullParameter(queue, "<this>");
            queue.addAll(ArrayConverters.asList(copyOf));
            new StrategyCounter(0);
            // An empty fileNames clears the queue and plays nothing. Otherwise only the first
            // entry is passed to play here.
            if (!queue.isEmpty()) {
                audioPlayer.play((String) ListOps.first(queue));
            }
        }
    }
}
