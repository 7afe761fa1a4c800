/*
 * Preference edit step that stores the media autoload choice. Given a MutablePreferences, it
 * writes the value of the captured AutoDownloadOption under ChatPreferenceNames.mediaAutoload.
 * invoke builds a fresh copy through create, which puts the preferences into L$0, and runs that
 * copy once without suspending.
 */
package app.messenger.ui;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MediaAutoloadAction extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    /**
     * Holds the MutablePreferences handed to create. It stays null on an instance made only by the
     * constructor, so invokeSuspend must run on the copy that create returns.
     */
    public Object L$0;
    public final AutoDownloadOption $settings;

    public MediaAutoloadAction(AutoDownloadOption autoDownloadOption, Continuation continuation) {
        super(2, continuation);
        this.$settings = autoDownloadOption;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        MediaAutoloadAction mediaAutoloadAction = new MediaAutoloadAction(this.$settings, continuation);
        mediaAutoloadAction.L$0 = obj;
        return mediaAutoloadAction;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        return ((MediaAutoloadAction) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(ChatPreferenceNames.mediaAutoload, this.$settings.value);
        return Unit.INSTANCE;
    }
}
