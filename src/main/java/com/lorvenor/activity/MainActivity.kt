/*
 * Records a sequence of hand results entered with the btnBanker, btnPlayer and btnTie buttons,
 * mirrors each hand into three grid tables kept in StrategyViewModel, and shows a status line with
 * a suggested bet and a recommended value once four hands exist. Each tap goes from handleClick to
 * handleAddB, handleAddP or handleAddT, which append to stateModel.itemTypeList, update the tables
 * through the ViewModel and then call updateRecommendedValue; handleGoBack rolls the same state
 * back using the per-table index record lists. SharedViewModel supplies settings, authorization
 * and audio, while gameViewModel holds all hand state across activity recreation. onCreate must
 * run first: it inflates the binding, builds the three adapters, seeds fixed bottom cells,
 * restores the language, shows the agreement dialog and starts license checks, and onResume
 * restarts the countdown.
 */
package com.lorvenor.activity

import settings.LanguageSettings

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import view.ViewCallbackLambda

import app.agreement.ActivityReadyCallback
import app.agreement.AgreementItemBinder
import app.agreement.InitCoroutine
import app.agreement.checkLicense
import app.agreement.LiveDataObserverWrapper
import app.agreement.LocaleChangeLambda as MainStateObserver

import app.binding.HomeBindingBase

import app.betting.BetType
import app.betting.CellType
import app.betting.RoadPatterns
import app.betting.RoundResult

import app.model.BottomTableModel
import app.model.TableModel

import app.di.ActivityInjector
import app.di.ViewModelBuilder

import app.dialog.ResetConfirmListener

import app.strategy.StrategyViewModel

import app.timer.CountdownCallback
import app.timer.CountdownCoroutine
import app.timer.CountdownTimer

import logging.Logger

import app.widget.RoadGridDecoration
import app.widget.TableAdapter

import network.AuthCodeProvider
import network.ClickGuard

import app.model.AgreementItem
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import android.util.DisplayMetrics
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.lorvenor.R
import com.lorvenor.api.App
import com.lorvenor.viewmodel.SharedViewModel

import androidx.activity.enableEdgeToEdge

import async.Coroutines
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import java.util.Collections

import javax.inject.Inject

class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    companion object {

        const val DEFAULT_STATE = 0

        const val `$stable` = 0
    }

    /**
     * Created at most once, lazily, by generatedComponent; it stays null until the first call.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    /**
     * Monitor used only by generatedComponent, so two threads calling it together build a single
     * ActivityComponentManager.
     */
    val lock = Any()
    @JvmField var componentInjected = false

    /**
     * Registered in init so it is in place before onCreate runs; ComponentActivity dispatches
     * context-available listeners from inside super.onCreate, so whatever this callback prepares
     * is done before the rest of onCreate reads sharedViewModel.
     */
    init {
        // 注册上下文就绪回调
        addOnContextAvailableListener(ActivityReadyCallback(this, 0))
    }

    /**
     * lateinit: any read before it is assigned throws UninitializedPropertyAccessException, so
     * nothing in this class may touch it before super.onCreate has returned.
     */
    @Inject lateinit var sharedViewModel: SharedViewModel
    /**
     * Created lazily on first access and kept across activity recreation such as a rotation, so
     * stateModel, the three tables and flags like shouldPlayWelcome outlive one activity instance;
     * onCreate relies on this.
     */
    val gameViewModel: StrategyViewModel by viewModels()
    /**
     * Assigned in onCreate; updateRecommendedValue and refreshTables write to its views, so
     * neither may run before that.
     */
    private lateinit var binding: HomeBindingBase
    /**
     * The three adapters are created in onCreate; the add and undo handlers change gameViewModel's
     * tables first and then call updateItem with the changed index so only that cell is redrawn.
     */
    lateinit var topTableAdapter: TableAdapter
    lateinit var centerTableAdapter: TableAdapter
    lateinit var bottomTableAdapter: TableAdapter

    /**
     * Stays null until the first restartCountdown and is replaced with a new callback on each
     * call.
     */
    private var countdownCallback: CountdownCallback? = null

    /**
     * 处理按钮点击事件的分发
     */
    fun handleClick(viewId: Int) {
        // Back, settings, auth and reset pass ClickGuard.check here, while the three result
        // buttons go straight to their handlers, which test authorization first and only then call
        // ClickGuard.check themselves.
        when (viewId) {
            R.id.btnBack -> { // 撤 销
                if (ClickGuard.check(viewId)) {
                    handleGoBack()
                }
            }

            R.id.btnPlayer -> { // 闲
                handleAddP()
            }

            R.id.btnBanker -> { // 庄
                handleAddB()
            }

            R.id.btnTie -> { // 和
                handleAddT()
            }

            R.id.btnSetting -> {
                if (ClickGuard.check(viewId)) {
                    Logger.showFragment(this, "fragment_setting", this)
                }
            }

            R.id.btnAuth -> {
                if (ClickGuard.check(viewId)) {
                    Logger.showFragment(this, "fragment_auth", this)
                }
            }

            R.id.btnReset -> {
                // ClickGuard.check runs first on every reset tap; if it passes but no hand has
                // been recorded, no dialog opens.
                if (ClickGuard.check(viewId) && gameViewModel.stateModel.itemTypeList.isNotEmpty()) {
                    MessageDialog
                        .show(
                            getString(R.string.notice),
                            getString(R.string.resetting),
                            getString(R.string.confir),
                            getString(R.string.dialog_cancel),
                        )
                        .apply {
                            // Only the message text gets font size 16; the reset itself is carried
                            // out by ResetConfirmListener, not by this method.
                            val textInfo = TextInfo()
                            textInfo.fontSize = 16
                            setMessageTextInfo(textInfo)
                            setOkButton(ResetConfirmListener(this@MainActivity))
                            setCancelButton(ViewCallbackLambda(3))
                        }
                }
            }
        }
    }

    /**
     * 根据 addedItem 更新几道墙的状态
     */
    private fun handleAddB() {
        // Only an explicit false blocks the hand; while isAuthorized still holds null the
        // comparison is false and the hand is recorded.
        if (sharedViewModel.isAuthorized.value == false) {
            Logger.showFragment(this, "fragment_auth", this)
            return
        }
        if (!ClickGuard.check(R.id.btnBanker)) return
        // Any language other than exactly "zh", and a null locale, selects "en"; for example a
        // "fr" locale plays the file from the "en" set.
        val lang = StrategyViewModel.getCurrentLocale()?.language?.takeIf { it == "zh" } ?: "en"
        // A null id, or one outside 0 to 6, plays nothing, but the hand is still recorded below.
        when (gameViewModel.gamePlaySettings?.gamePlayModel?.id) {
            0, 1, 2 -> gameViewModel.playAudio(lang, "zhuang.mp3")
            3, 4 -> gameViewModel.playAudio(lang, "long.mp3")
            5 -> gameViewModel.playAudio(lang, "dan.mp3")
            6 -> gameViewModel.playAudio(lang, "da.mp3")
        }
        // The hand is appended before the tables are updated, so the size checks below already
        // count it, and addBottomTableItems receives the suggestion that was in force for this
        // hand, before it is recomputed.
        gameViewModel.stateModel.itemTypeList.add(BetType.B)
        gameViewModel.addBottomTableItems(
            BetType.B,
            gameViewModel.suggestedType,
            bottomTableAdapter,
            centerTableAdapter,
        )
        gameViewModel.addTopTableItem(BetType.B, topTableAdapter)
        gameViewModel.addCenterTableItem(BetType.B, centerTableAdapter)
        // A suggestion is computed only from the fourth hand on; after one, two or three hands
        // suggestedType keeps its old value, such as BetType.D set by handleGoBack.
        if (gameViewModel.stateModel.itemTypeList.size >= 4) {
            gameViewModel.suggestedType = gameViewModel.computeSuggestedType()
        }
        // Rebuilds the status text from the new state; it reads binding, so onCreate must have
        // run.
        updateRecommendedValue()
        Logger.debug("add B profit: ${gameViewModel.stateModel.profitValue.value}")
        Logger.debug("add B recommendedValue: ${gameViewModel.stateModel.recommendedValue.value}")
        Logger.debug("add B recommendedValueString: ${gameViewModel.suspendedMessage.value}")
        Logger.info("add B stateModel: ${gameViewModel.stateModel}")
        // These calls use last(), which throws on an empty list, so they depend on the table
        // updates above having left at least one record in otherModelList.
        Logger.info("add B winAndLose: ${gameViewModel.stateModel.otherModelList.last().winAndLose}")
        Logger.info("add B factory: ${gameViewModel.stateModel.otherModelList.last().getRecommendedFactor()}")
        Logger.info("add B winAndLoseFactor: ${gameViewModel.stateModel.otherModelList.last().winAndLoseFactor}")
    }

    /**
     * 根据 addedItem 更新几道墙的状态
     */
    private fun handleAddP() {
        // Same flow as handleAddB with BetType.P; only the audio file names differ.
        if (sharedViewModel.isAuthorized.value == false) {
            Logger.showFragment(this, "fragment_auth", this)
            return
        }
        if (!ClickGuard.check(R.id.btnPlayer)) return
        Logger.log("currentGamePlayId: ${gameViewModel.gamePlaySettings?.gamePlayModel?.id}")
        val lang = StrategyViewModel.getCurrentLocale()?.language?.takeIf { it == "zh" } ?: "en"
        when (gameViewModel.gamePlaySettings?.gamePlayModel?.id) {
            0, 1, 2 -> gameViewModel.playAudio(lang, "xian.mp3")
            3, 4 -> gameViewModel.playAudio(lang, "hu.mp3")
            5 -> gameViewModel.playAudio(lang, "shuang.mp3")
            6 -> gameViewModel.playAudio(lang, "xiao.mp3")
        }
        gameViewModel.stateModel.itemTypeList.add(BetType.P)
        gameViewModel.addBottomTableItems(
            BetType.P,
            gameViewModel.suggestedType,
            bottomTableAdapter,
            centerTableAdapter,
        )
        gameViewModel.addTopTableItem(BetType.P, topTableAdapter)
        gameViewModel.addCenterTableItem(BetType.P, centerTableAdapter)
        if (gameViewModel.stateModel.itemTypeList.size >= 4) {
            gameViewModel.suggestedType = gameViewModel.computeSuggestedType()
        }
        updateRecommendedValue()
        Logger.debug("add P profit: ${gameViewModel.stateModel.profitValue.value}")
        Logger.debug("add P recommendedValue: ${gameViewModel.stateModel.recommendedValue.value}")
        Logger.debug("add P recommendedValueString: ${gameViewModel.suspendedMessage.value}")
        Logger.info("add P stateModel: ${gameViewModel.stateModel}")
        Logger.info("add P winAndLose: ${gameViewModel.stateModel.otherModelList.last().winAndLose}")
        Logger.info("add P factory: ${gameViewModel.stateModel.otherModelList.last().getRecommendedFactor()}")
        Logger.info("add P winAndLoseFactor: ${gameViewModel.stateModel.otherModelList.last().winAndLoseFactor}")
    }

    /**
     * 根据 addedItem 更新几道墙的状态
     */
    private fun handleAddT() {
        // Same flow as handleAddB with BetType.T.
        if (sharedViewModel.isAuthorized.value == false) {
            Logger.showFragment(this, "fragment_auth", this)
            return
        }
        if (!ClickGuard.check(R.id.btnTie)) return
        val lang = StrategyViewModel.getCurrentLocale()?.language?.takeIf { it == "zh" } ?: "en"
        // Ids 0 to 4 all play the same file and ids 5 and 6 share another one.
        when (gameViewModel.gamePlaySettings?.gamePlayModel?.id) {
            0, 1, 2 -> gameViewModel.playAudio(lang, "he.mp3")
            3, 4 -> gameViewModel.playAudio(lang, "he.mp3")
            5, 6 -> gameViewModel.playAudio(lang, "wei.mp3")
        }

        gameViewModel.stateModel.itemTypeList.add(BetType.T)
        gameViewModel.addBottomTableItems(
            BetType.T,
            gameViewModel.suggestedType,
            bottomTableAdapter,
            centerTableAdapter,
        )
        gameViewModel.addTopTableItem(BetType.T, topTableAdapter)
        gameViewModel.addCenterTableItem(BetType.T, centerTableAdapter)
        if (gameViewModel.stateModel.itemTypeList.size >= 4) {
            gameViewModel.suggestedType = gameViewModel.computeSuggestedType()
        }
        updateRecommendedValue()
        Logger.debug("add T profit: ${gameViewModel.stateModel.profitValue.value}")
        Logger.debug("add T recommendedValue: ${gameViewModel.stateModel.recommendedValue.value}")
        Logger.debug("add T recommendedValueString: ${gameViewModel.suspendedMessage.value}")
        Logger.info("add T stateModel: ${gameViewModel.stateModel}")
        Logger.info("add T winAndLose: ${gameViewModel.stateModel.otherModelList.last().winAndLose}")
        Logger.info("add T factory: ${gameViewModel.stateModel.otherModelList.last().getRecommendedFactor()}")
        Logger.info("add T winAndLoseFactor: ${gameViewModel.stateModel.otherModelList.last().winAndLoseFactor}")
    }

    /**
     * 处理返回按钮的点击事件
     */
    private fun handleGoBack() {
        Logger.log("Back before stateModel: ${gameViewModel.stateModel}")
        // The undo runs in four steps: top table, center table, bottom table, then the hand list
        // itself. Each step tests itemTypeList, so the hand is removed last, after every table has
        // been rolled back.
        if (gameViewModel.stateModel.itemTypeList.isNotEmpty()) {
            Logger.log("back topTableLastIndex: ${gameViewModel.stateModel.topTableLastIndex}")
            // A cell can hold several hands; if the last-used cell has more than one, only its
            // newest entry is dropped and the last index stays on that cell.
            if (gameViewModel.topTable[gameViewModel.stateModel.topTableLastIndex].itemTypeList.size >
                1
            ) {
                gameViewModel.topTable[gameViewModel.stateModel.topTableLastIndex].itemTypeList
                    .removeAt(
                        gameViewModel.topTable[gameViewModel.stateModel.topTableLastIndex]
                            .itemTypeList.size - 1
                    )
                topTableAdapter.updateItem(gameViewModel.stateModel.topTableLastIndex)
            } else {
                // Otherwise the cell is emptied, its index popped from topIndexRecordList, and the
                // last index falls back to the previous entry, or -1 when none is left. Example:
                // records [0, 6, 7] with one hand in cell 7 become [0, 6], and topTableLastIndex
                // becomes 6.
                gameViewModel.topTable[gameViewModel.stateModel.topTableLastIndex] = TableModel()
                topTableAdapter.updateItem(gameViewModel.stateModel.topTableLastIndex)

                gameViewModel.stateModel.topIndexRecordList.removeAt(
                    gameViewModel.stateModel.topIndexRecordList.size - 1
                )
                gameViewModel.stateModel.topTableLastIndex =
                    if (gameViewModel.stateModel.topIndexRecordList.isNotEmpty()) {
                        gameViewModel.stateModel.topIndexRecordList.last().toInt()
                    } else {
                        -1
                    }
            }

            for (cell: TableModel in gameViewModel.topTable) {
                if (cell.itemTypeList.isNotEmpty()) {
                    Logger.log(cell.toString())
                }
            }
            Logger.log("topTableLastIndex: ${gameViewModel.stateModel.topTableLastIndex}")
            Logger.log("topIndexRecordList: ${gameViewModel.stateModel.topIndexRecordList}")
        }

        if (gameViewModel.stateModel.itemTypeList.isNotEmpty()) {
            Logger.log("back centerTableLastIndex: ${gameViewModel.stateModel.centerTableLastIndex}")
            // Same rule as the top table, applied to centerTable with centerIndexRecordList and
            // centerTableLastIndex.
            if (gameViewModel.centerTable[gameViewModel.stateModel.centerTableLastIndex]
                    .itemTypeList.size > 1
            ) {
                gameViewModel.centerTable[gameViewModel.stateModel.centerTableLastIndex]
                    .itemTypeList.removeAt(
                        gameViewModel
                            .centerTable[gameViewModel.stateModel.centerTableLastIndex]
                            .itemTypeList
                            .size - 1
                    )
                centerTableAdapter.updateItem(gameViewModel.stateModel.centerTableLastIndex)
            } else {
                gameViewModel.centerTable[gameViewModel.stateModel.centerTableLastIndex] =
                    TableModel()
                centerTableAdapter.updateItem(gameViewModel.stateModel.centerTableLastIndex)
                gameViewModel.stateModel.centerIndexRecordList.removeAt(
                    gameViewModel.stateModel.centerIndexRecordList.size - 1
                )
                gameViewModel.stateModel.centerTableLastIndex =
                    if (gameViewModel.stateModel.centerIndexRecordList.isNotEmpty()) {
                        gameViewModel.stateModel.centerIndexRecordList.last().toInt()
                    } else {
                        -1
                    }
            }
            for (cell: TableModel in gameViewModel.centerTable) {
                if (cell.itemTypeList.isNotEmpty()) {
                    Logger.log(cell.toString())
                }
            }
            Logger.log("centerTableLastIndex: ${gameViewModel.stateModel.centerTableLastIndex}")
            Logger.log("centerIndexRecordList: ${gameViewModel.stateModel.centerIndexRecordList}")
        }

        // A hand that ended the game (win-stop, lose-stop, limit) recorded no bottom cell, so there
        // is none to take back.
        if (gameViewModel.stateModel.itemTypeList.isNotEmpty() && gameViewModel.stateModel.bottomIndexRecordList.size == gameViewModel.stateModel.itemTypeList.size) {
            // The bottom cell is blanked only when more than four hands are recorded; with four or
            // fewer the index record is still popped but the cell is left as it is. For example,
            // with itemTypeList size 5 the cell at bottomTableLastIndex becomes Empty, with size 3
            // it does not.
            if (gameViewModel.stateModel.itemTypeList.size > 4) {
                gameViewModel.bottomTable[gameViewModel.stateModel.bottomTableLastIndex] =
                    BottomTableModel(CellType.Empty, "", R.color.table_bg_color)
                bottomTableAdapter.updateItem(gameViewModel.stateModel.bottomTableLastIndex)
            }
            gameViewModel.stateModel.bottomIndexRecordList.removeAt(
                gameViewModel.stateModel.bottomIndexRecordList.size - 1
            )
            // Falls back to the previous recorded bottom index, or -1 when the record list is now
            // empty.
            gameViewModel.stateModel.bottomTableLastIndex =
                if (gameViewModel.stateModel.bottomIndexRecordList.isNotEmpty()) {
                    gameViewModel.stateModel.bottomIndexRecordList.last().toInt()
                } else {
                    -1
                }
        }

        if (gameViewModel.stateModel.itemTypeList.isNotEmpty()) {
            // itemTypeList and otherModelList are popped together, one record per hand.
            val lastItem = gameViewModel.stateModel.itemTypeList.removeAt(
                gameViewModel.stateModel.itemTypeList.size - 1
            )
            val lastWinAndLose = gameViewModel.stateModel.otherModelList.removeAt(gameViewModel.stateModel.otherModelList.size - 1)
            // The figures shown are taken from the record that is now last; a stopped record
            // restores a recommendation of 0.0 rather than its stored value.
            if (gameViewModel.stateModel.otherModelList.isNotEmpty()) {
                val beforeWinAndLose = gameViewModel.stateModel.otherModelList.last()
                gameViewModel.stateModel.recommendedValue.setValue(
                    if (beforeWinAndLose.isStop) 0.0 else beforeWinAndLose.recommendedValue
                )
                gameViewModel.stateModel.profitValue.setValue(beforeWinAndLose.profitValue)

                // Counted after the removal: with four hands, one undo leaves three, so the
                // suggestion resets to BetType.D and the recommendation to 0.0.
                if (gameViewModel.stateModel.itemTypeList.size >= 4) {
                    gameViewModel.suggestedType = gameViewModel.computeSuggestedType()
                } else {
                    gameViewModel.suggestedType = BetType.D
                    gameViewModel.stateModel.recommendedValue.setValue(0.0)
                }
            } else {
                // 说明 已经将所有返回按钮都点击了，要从新开始计算。
                gameViewModel.suggestedType = BetType.D
                gameViewModel.stateModel.recommendedValue.setValue(0.0)
                gameViewModel.stateModel.profitValue.setValue(0.0)
            }
        }

        Logger.log("itemTypeList Size: ${gameViewModel.stateModel.itemTypeList.isEmpty()}")
        // After the last hand is undone, state is cleared, settings are reloaded from
        // sharedViewModel and every table text is rebuilt, as on a fresh start.
        if (gameViewModel.stateModel.itemTypeList.isEmpty()) { // 说明没有任何点击
            gameViewModel.clearState()
            gameViewModel.loadSettings(sharedViewModel)
            refreshTables()
        }
        updateRecommendedValue()

        Logger.log("Back after profit: ${gameViewModel.stateModel.profitValue.value}")
        Logger.log("Back after recommendedValue: ${gameViewModel.stateModel.recommendedValue.value}")
        Logger.log("Back after recommendedValueString: ${gameViewModel.suspendedMessage.value}")
        Logger.log("Back after stateModel: ${gameViewModel.stateModel}")
    }

    /**
     * 根据推荐值更新状态提示：分析中、暂停或下注建议
     */
    fun updateRecommendedValue() {
        // Below four hands the status line shows the analyzing text in orange, and suggestedType
        // is left untouched.
        if (gameViewModel.stateModel.itemTypeList.size < 4) {
            gameViewModel.suspendedMessage.setValue(
                getString(
                    R.string.analyzing,
                )
            )
            binding.infoView.setTextColor(
                getColor(R.color.orange)
            )
            return
        }
        gameViewModel.suggestedType = gameViewModel.computeSuggestedType()
        // Only an exact 0.0 shows the suspended text; any other value produces a betting hint.
        if (gameViewModel.stateModel.recommendedValue.value == 0.0) {
            gameViewModel.suspendedMessage.setValue(
                getString(
                    R.string.suspnded,
                )
            )
        } else {
            // Any suggestion other than BetType.B, including BetType.T and BetType.D, is described
            // as BetType.P. The hand number is countActiveBets() + 1; for example five records,
            // one of them a BetType.B record with RoundResult.Stop, give 4 + 1 = 5.
            gameViewModel.suspendedMessage.setValue(
                if (gameViewModel.suggestedType == BetType.B) {
                    RoadPatterns.describeHand(
                        countActiveBets() + 1,
                        BetType.B,
                        sharedViewModel.formatCurrentMode(BetType.B),
                        getString(
                            R.string.betting,
                        ),
                        gameViewModel.stateModel.recommendedValue.value!!,
                    )
                } else {
                    RoadPatterns.describeHand(
                        countActiveBets() + 1,
                        BetType.P,
                        sharedViewModel.formatCurrentMode(BetType.P),
                        getString(
                            R.string.betting,
                        ),
                        gameViewModel.stateModel.recommendedValue.value!!,
                    )
                }
            )
        }
        // Both the suspended and the betting text use green; orange is kept for the analyzing
        // state.
        binding.infoView.setTextColor(getColor(R.color.green))
    }

    /**
     * 刷新三张表格中各记录的统计文字
     */
    fun refreshTables() {
        // The header texts of the three tables are built for BetType.B, BetType.P and BetType.T,
        // in that order, over the same record list.
        binding.topValueText.text =
            sharedViewModel.formatModeText(BetType.B, gameViewModel.stateModel.otherModelList)
        binding.centerValueText.text =
            sharedViewModel.formatModeText(BetType.P, gameViewModel.stateModel.otherModelList)
        binding.bottomValueText.text =
            sharedViewModel.formatModeText(BetType.T, gameViewModel.stateModel.otherModelList)
        // Each recorded top cell that still holds hands gets its content rebuilt from the type of
        // its first hand; the cast requires that first entry to be a BetType, or it throws
        // ClassCastException.
        if (gameViewModel.stateModel.topIndexRecordList.isNotEmpty()) {
            for (index in gameViewModel.stateModel.topIndexRecordList) {
                if (gameViewModel.topTable[index].itemTypeList.isNotEmpty()) {
                    gameViewModel.topTable[index].content =
                        sharedViewModel.formatModeText(
                            gameViewModel.topTable[index].itemTypeList.first() as BetType,
                            gameViewModel.stateModel.otherModelList,
                        )
                    topTableAdapter.updateItem(index)
                }
            }
        }
        if (gameViewModel.stateModel.centerIndexRecordList.isNotEmpty()) {
            for (index in gameViewModel.stateModel.centerIndexRecordList) {
                if (gameViewModel.centerTable[index].itemTypeList.isNotEmpty()) {
                    gameViewModel.centerTable[index].content =
                        sharedViewModel.formatModeText(
                            gameViewModel.centerTable[index].itemTypeList.first() as BetType,
                            gameViewModel.stateModel.otherModelList,
                        )
                    centerTableAdapter.updateItem(index)
                }
            }
        }
        if (gameViewModel.stateModel.bottomIndexRecordList.isNotEmpty()) {
            for (index in gameViewModel.stateModel.bottomIndexRecordList) {
                // The four fixed cells seeded in onCreate are skipped; other bottom cells are only
                // redrawn, not rewritten, and only when they carry a name and are not
                // CellType.Empty.
                when (index) {
                    0,
                    84,
                    168,
                    252, -> {
                        continue
                    }
                    else -> {
                        if (gameViewModel.bottomTable[index].name.isNotEmpty() &&
                            gameViewModel.bottomTable[index].type != CellType.Empty
                        ) {
                            bottomTableAdapter.updateItem(index)
                        }
                    }
                }
            }
        }
        // Called last so the status line is rebuilt against the refreshed tables; through it, this
        // method also needs binding to be set.
        updateRecommendedValue()
    }

    // 双重检查锁，懒加载组件管理器
    override fun generatedComponent(): Any {
        // componentManager is @Volatile, so another thread sees it fully set. The inner null check
        // inside the lock stops a second instance from being built.
        if (componentManager == null) {
            synchronized(lock) { if (componentManager == null) componentManager = ActivityComponentManager(this) }
        }
        // Cannot be null here, because the block above assigns it whenever it was null.
        return componentManager!!.generatedComponent()
    }

    /**
     * Built anew on every read. HiltViewModelFactory creates through Hilt only the ViewModel whose
     * class name is in keySet; any other class, such as StrategyViewModel obtained by
     * viewModels(), falls through to defaultFactory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory = super.defaultViewModelProviderFactory
        val injector = EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint::class.java) as ActivityInjector
        val keySet = Collections.singleton("com.lorvenor.viewmodel.SharedViewModel")
        val builder = ViewModelBuilder(injector.component, injector.fragmentInjector)
        return HiltViewModelFactory(keySet, defaultFactory, builder)
    }

    /**
     * Order matters: binding is inflated before anything reads it, and adapters and default bottom
     * cells exist before refreshTables runs. The LiveData observers registered here receive values
     * only once the activity is started, after onCreate returns, by which time the adapters are
     * set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        this.binding = HomeBindingBase.inflate(this.layoutInflater)
        setContentView(binding.root)
        binding.viewModel = gameViewModel
        binding.lifecycleOwner = this
        // Because gameViewModel survives recreation, settings are loaded only when no hand is
        // recorded, so a sequence already in progress is not reloaded.
        if (gameViewModel.stateModel.itemTypeList.isEmpty()) {
            gameViewModel.loadSettings(sharedViewModel)
        }
        // Lets content draw behind the system bars, which are then hidden.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // 按系统版本选择窗口控制器实现
        WindowInsetsControllerCompat(window, window.decorView)
            .hide(WindowInsetsCompat.Type.systemBars())
        val mainView = findViewById<View>(R.id.main)
        ViewCompat.setOnApplyWindowInsetsListener(mainView, ViewCallbackLambda(2))
        binding.activity = this
        // The flag lives in gameViewModel and is cleared right after, so the welcome plays once
        // per ViewModel, not on every recreation. Example: a first application locale of "zh"
        // plays "zh/welcome.mp3" then "en/open.mp3"; with no locale set, both files come from
        // "en".
        if (gameViewModel.shouldPlayWelcome) {
            val first = AppCompatDelegate.getApplicationLocales().get(0)
            Logger.log("playWelcomeAudio: $first")
            if (first != null) {
                SharedViewModel.playAudioFiles(sharedViewModel, arrayOf("${first.language}/welcome.mp3", "en/open.mp3"))
            } else {
                SharedViewModel.playAudioFiles(sharedViewModel, arrayOf("en/welcome.mp3", "en/open.mp3"))
            }

            gameViewModel.shouldPlayWelcome = false
        }
        Logger.log("language: ${AppCompatDelegate.getApplicationLocales()}")
        binding.marqueeView.setText(getString(R.string.welcome))
        // Each settings LiveData in sharedViewModel gets its own observer, told apart by the
        // number passed to MainStateObserver.
        sharedViewModel.selectedMode.observe(this, LiveDataObserverWrapper(MainStateObserver(this, 1), 0))
        sharedViewModel.dealerOddsSwitch.observe(this, LiveDataObserverWrapper(MainStateObserver(this, 2), 0))
        sharedViewModel.riskPause.observe(this, LiveDataObserverWrapper(MainStateObserver(this, 3), 0))
        sharedViewModel.chip.observe(this, LiveDataObserverWrapper(MainStateObserver(this, 4), 0))
        sharedViewModel.aiIntelligent.observe(this, LiveDataObserverWrapper(MainStateObserver(this, 5), 0))
        sharedViewModel.dealerOdds.observe(this, LiveDataObserverWrapper(MainStateObserver(this, 6), 0))
        sharedViewModel.winStopAmount.observe(this, LiveDataObserverWrapper(MainStateObserver(this, 7), 0))
        sharedViewModel.loseStopAmount.observe(this, LiveDataObserverWrapper(MainStateObserver(this, 8), 0))
        this.topTableAdapter = TableAdapter(4)
        binding.topRecycler.adapter = topTableAdapter
        binding.topRecycler.layoutManager = GridLayoutManager(this, gameViewModel.columnCount)
        binding.topRecycler.addItemDecoration(RoadGridDecoration())
        topTableAdapter.setNewData(gameViewModel.topTable)
        this.centerTableAdapter = TableAdapter(2)
        binding.centerRecycler.adapter = centerTableAdapter
        binding.centerRecycler.layoutManager = GridLayoutManager(this, gameViewModel.columnCount)
        binding.centerRecycler.addItemDecoration(RoadGridDecoration())
        centerTableAdapter.setNewData(gameViewModel.centerTable)
        this.bottomTableAdapter = TableAdapter(0)
        binding.bottomRecycler.adapter = bottomTableAdapter
        binding.bottomRecycler.layoutManager = GridLayoutManager(this, gameViewModel.columnCount)
        binding.bottomRecycler.addItemDecoration(RoadGridDecoration())
        // 底部表格 0、84、168、252 位置的默认格子
        val defaultType = CellType.Default
        // Seeded before setNewData so the first bind already shows them, with labels "1" to "4";
        // refreshTables skips exactly these four indexes. They are rewritten on each onCreate.
        gameViewModel.bottomTable[0] = BottomTableModel(defaultType, "1", R.color.table_bg_color)
        gameViewModel.bottomTable[84] = BottomTableModel(defaultType, "2", R.color.table_bg_color)
        gameViewModel.bottomTable[168] = BottomTableModel(defaultType, "3", R.color.table_bg_color)
        gameViewModel.bottomTable[252] = BottomTableModel(defaultType, "4", R.color.table_bg_color)
        bottomTableAdapter.setNewData(gameViewModel.bottomTable)
        // Set only when no message exists, so a message kept in the retained ViewModel survives
        // recreation.
        if (gameViewModel.suspendedMessage.value == null) {
            gameViewModel.suspendedMessage.setValue(getString(R.string.analyzing))
        }
        gameViewModel.dialogEvents.observe(this, LiveDataObserverWrapper(MainStateObserver(this, 9), 0))
        val app = application as App
        // Runs in lifecycleScope, so it is cancelled when this activity is destroyed.
        Coroutines.launch(lifecycleScope, null, InitCoroutine(app, this, null), 3)
        this.refreshTables()
        gameViewModel.multiplier.observe(this, LiveDataObserverWrapper(MainStateObserver(this, 11), 0))

        // A missing key and a stored empty string both fall back to the system's adjusted default
        // locale list. AppCompat may recreate the activity when this changes the locales; the
        // cleared shouldPlayWelcome flag keeps that from replaying the welcome.
        val savedLanguage = getSharedPreferences("language_prefs", MODE_PRIVATE).getString("language", "")
        Logger.log("App Saved language: $savedLanguage")
        if (savedLanguage != null && savedLanguage.length > 0) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(savedLanguage))
        } else {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.wrap(LocaleList.getAdjustedDefault()))
        }

        // The agreement flag is stored as a JSON string; the dialog appears unless it parses to
        // exactly true, so a missing key, null or false all show it.
        val agreement = AuthCodeProvider.kv.decodeString("isAgreeUserAgreement")
        val agreed = if (agreement != null) {
            AuthCodeProvider.serializer.fromJson(agreement, Boolean::class.javaObjectType)
        } else {
            null
        }
        if (agreed != true) {

            // The dialog is sized from the screen: on a 1080 × 2400 display it is 972 × 1440
            // pixels. It is not cancelable.
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            val width = (displayMetrics.widthPixels * 0.9f).toInt()
            val height = (displayMetrics.heightPixels * 0.6f).toInt()

            val agreementLanguage = LanguageSettings.currentLanguage()
            val dialog = AgreementItem()
            dialog.setCustomView(AgreementItemBinder(agreementLanguage, this))
            dialog.setWidth(width)
            dialog.setHeight(height)
            dialog.setCancelable(false)
            dialog.setMaskColor(Color.parseColor("#4D000000"))
            dialog.show(this)
        }

        verifyLicense()

        sharedViewModel.isAuthorized.observe(this, LiveDataObserverWrapper(MainStateObserver(this, 10), 0))
        // Only an auth code containing "temporary" starts a countdown here; onResume restarts it
        // for every code.
        if (AuthCodeProvider.authCode().contains("temporary")) {
            restartCountdown()
        }
    }

    /**
     * Runs checkLicense in lifecycleScope, so a check still running is cancelled when the activity
     * is destroyed; it is called from onCreate and again from each onResume.
     */
    fun verifyLicense() {
        lifecycleScope.launch { checkLicense() }
    }

    /**
     * The shared MediaPlayer is stopped if playing, then reset and released; any exception is only
     * printed, so destruction continues.
     */
    override fun onDestroy() {
        super.onDestroy()
        val audioPlayer = sharedViewModel.audioPlayer
        try {
            if (audioPlayer.mediaPlayer.isPlaying) {
                audioPlayer.mediaPlayer.stop()
            }

            audioPlayer.mediaPlayer.reset()
            audioPlayer.mediaPlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On every resume a stored errorMessage replaces the welcome text set in onCreate; a null
     * value leaves the marquee unchanged.
     */
    override fun onResume() {
        super.onResume()
        restartCountdown()
        verifyLicense()
        val value = sharedViewModel.errorMessage.value
        if (value != null) {
            val message: String = "marqueeText2: $value"
            Logger.log(message)
            binding.marqueeView.setText(value)
        }
    }

    // 取消旧的倒计时后重新启动
    fun restartCountdown() {
        // A non-null callback means an earlier call started a job on the shared CountdownTimer;
        // that job is cancelled before a new one starts.
        if (countdownCallback != null) {
            val timer = CountdownTimer.getInstance()
            timer.job?.cancel(null)
            timer.job = null
            timer.delay = 0
        }

        // Each call binds a new CountdownCallback to this activity. The job runs in a new
        // Main-dispatcher scope rather than lifecycleScope, so destroying the activity does not
        // cancel it; the next call here does.
        countdownCallback = CountdownCallback(this)
        val timer = CountdownTimer.getInstance()
        val callback = countdownCallback!!
        timer.job?.cancel(null)
        timer.job = null
        timer.delay = 300
        timer.job = Coroutines.launch(CoroutineScope(Dispatchers.Main), null, CountdownCoroutine(timer, callback, null), 3)
    }

    /**
     * Counts every record except those of type BetType.B or BetType.P whose winAndLose is
     * RoundResult.Stop, since && binds tighter than ||. For example a BetType.B record with Stop
     * is skipped, while BetType.T with Stop and BetType.P with any other result are counted.
     */
    private fun countActiveBets(): Int {
        var count = 0
        val records = gameViewModel.stateModel.otherModelList
        var index = 0
        while (index < records.size) {
            if (records[index].type != BetType.B &&
                records[index].type != BetType.P ||
                records[index].winAndLose != RoundResult.Stop
            ) {
                ++count
            }
            ++index
        }
        return count
    }
}
