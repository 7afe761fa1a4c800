/*
 * Starts loading the profile. When this coroutine body runs, it launches a ProfileLoadLambda for
 * the captured ProfileViewModel and returns without waiting for it. The load runs in
 * viewModelScope rather than in the caller's scope, so it is tied to the view model's lifetime,
 * not to this coroutine's. create and invoke make one fresh instance per run, carrying the same
 * view model.
 */
package app.navigation2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import com.talvitor.work.presentation.screens.profile.ProfileViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProfileInitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileViewModel $model;

    public ProfileInitLambda(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        this.$model = profileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileInitLambda(this.$model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ProfileInitLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body itself never suspends, so this check on the resume value is its only failure
        // path before the launch.
        ResultKt.throwOnFailure(obj);
        ProfileViewModel profileViewModel = this.$model;
        // Starts the profile load in the view model's own coroutine scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileLoadLambda(profileViewModel, null));
        return Unit.INSTANCE;
    }
}
