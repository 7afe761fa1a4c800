/*
 * Preference edit step that stores the enter-to-send flag. Given a MutablePreferences, it writes
 * the captured boolean under ChatPreferenceNames.enterToSend. invoke builds a fresh copy through
 * create, which puts the preferences into L$0, and runs that copy once without suspending.
 */
package app.messenger.ui;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EnterToSendAction extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    /**
     * Set only by create. On an instance made only by the constructor it is null, and the
     * cast-and-set in invokeSuspend would then fail with a NullPointerException.
     */
    public Object L$0;
    public final boolean $enabled;

    public EnterToSendAction(boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.$enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        EnterToSendAction enterToSendAction = new EnterToSendAction(this.$enabled, continuation);
        enterToSendAction.L$0 = obj;
        return enterToSendAction;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        return ((EnterToSendAction) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(ChatPreferenceNames.enterToSend, this.$enabled);
        return Unit.INSTANCE;
    }
}
