package app.screens.callbacks

import app.compose.ComposeCallback
import app.focus.FocusRequester
import app.photo.BooleanSupplier
import app.lambdas.AnimationState
import app.lambdas.IntValue
import app.lambdas.TimedMessage
import app.lambdas.UiState
import app.lambdas.WindowInsetsState
import app.store.ActionKeys
import app.store.KeyedValue
import app.store.PropertyDelegates
import app.store.SavedStateWriter
import app.store.SettableStore
import app.store.StoreKeys
import app.time.ElapsedTime

/**
 * Fills the writer with keyed entries and actions derived from the message, its time and the three
 * flags.
 */
class StateApplier(
    val state: UiState,
    val params: TimedMessage,
    val collapsed: Boolean,
    val flagged: Boolean,
    val secondary: Boolean,
    val config: WindowInsetsState,
    val handler: NetworkStatus,
    val animation: AnimationState,
    val navigator: ComposeCallback,
    val session: FocusRequester
) : Function1<Any?, Unit> {

    override fun invoke(receiver: Any?) {
        val unitValue = Unit
        val writer = receiver as SavedStateWriter
        val text = state.message
        val messageKey = StoreKeys.messageKey
        messageKey.setValue(writer, text)
        val longValue = params.time
        val timeKey = StoreKeys.timeKey
        timeKey.setValue(writer, ElapsedTime(longValue))
        // Presence-only entry with a Unit value, written only when not collapsed.
        if (!collapsed) {
            val hKey = StoreKeys.expandedKey
            val settableStore = writer as SettableStore
            settableStore.put(hKey, unitValue)
        }
        if (flagged) {
            val key = StoreKeys.flaggedKey
            val settableStore2 = writer as SettableStore
            settableStore2.put(key, unitValue)
        }
        // Active only when collapsed and not secondary
        val active = collapsed && !secondary
        val activeKey = StoreKeys.activeKey
        activeKey.setValue(writer, active)
        // Registered whatever the flags are.
        val screenState = ScreenState(handler, 2)
        PropertyDelegates.register(writer, screenState)
        // Screen and auth actions exist only when collapsed and not secondary.
        if (active) {
            val screenState2 = ScreenState(handler, writer)
            val keyedValue = KeyedValue(null, screenState2)
            val screenActionKey = ActionKeys.screenAction
            (writer as SettableStore).put(screenActionKey, keyedValue)
            val screenState3 = AuthService(
                secondary,
                collapsed,
                handler,
                writer,
                params
            )
            val keyedValue2 = KeyedValue(null, screenState3)
            val nKey = ActionKeys.authAction
            (writer as SettableStore).put(nKey, keyedValue2)
        }
        val activityComponentImpl = ActivityComponentImpl(
            0,
            animation,
            params,
            navigator,
            handler,
            collapsed
        )
        val keyedValue3 = KeyedValue(null, activityComponentImpl)
        val pKey = ActionKeys.activityAction
        (writer as SettableStore).put(pKey, keyedValue3)
        val intValue = config.actionCode
        val uiState = BooleanSupplier(
            20,
            handler,
            config
        )
        val intValue2 = IntValue(intValue)
        val configKey = StoreKeys.configKey
        (writer as SettableStore).put(configKey, intValue2)
        val keyedValue4 = KeyedValue(null, uiState)
        val wKey = ActionKeys.supplierAction
        (writer as SettableStore).put(wKey, keyedValue4)
        // Kind 0 receives secondary as its enabled flag. A focused, non-secondary handler
        // therefore shows its input controller.
        val actionLambda = ActionLambda(
            handler,
            session,
            secondary,
            0
        )
        val lambdaStore = writer as SettableStore
        val actionDrawer = KeyedValue(null, actionLambda)
        lambdaStore.put(ActionKeys.lambdaAction, actionDrawer)
        val function2 = CyraFenUiState(navigator, 1)
        val functionKey = KeyedValue(null, function2)
        val store = writer as SettableStore
        store.put(ActionKeys.adminAction, functionKey)
        val elapsedTime = params.time
        // The timed admin action needs a non-empty time and flagged false. The active variant
        // additionally needs collapsed and not secondary.
        val result = ElapsedTime.isEmpty(elapsedTime)
        if (!result) {
            val notFlagged = !flagged
            if (notFlagged) {
                val function = CyraFenUiState(navigator, 2)
                val keyedValue6 = KeyedValue(null, function)
                val oKey = ActionKeys.adminTimedAction
                store.put(oKey, keyedValue6)
                val editable = collapsed && !secondary
                if (editable) {
                    val function3 = CyraFenUiState(navigator, 3)
                    val keyedValue5 = KeyedValue(null, function3)
                    val qKey = ActionKeys.adminActiveAction
                    store.put(qKey, keyedValue5)
                }
            }
        }
        // Added whenever collapsed and not secondary, whether or not a time is set.
        val editableAgain = collapsed && !secondary
        if (editableAgain) {
            val function4 = CyraFenUiState(navigator, 0)
            val keyedValue7 = KeyedValue(null, function4)
            val defaultKey = ActionKeys.adminDefaultAction
            store.put(defaultKey, keyedValue7)
        }
    }
}
