/*
 * Acts only after a successful profile update. When the captured ui state reports updateSuccess,
 * it writes a reset copy of the view model's current ProfileUiState back through mutableProfile.j,
 * then calls o() on the captured y_2. When updateSuccess is false, the body does nothing. The
 * check reads $uiState$delegate, but the copy starts from mutableProfile's own value.
 */
package app.navigation2;

import W.j1_2;

import com.talvitor.work.presentation.screens.profile.ProfileViewModel;

import j2.y_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProfileRefreshLambda extends SuspendLambda implements Function2 {
    public final y_2 $navigator;
    public final j1_2 $uiState$delegate;
    public final ProfileViewModel $viewModel;

    /**
     * The j1_2 passed here is only read for updateSuccess; every write goes through the view
     * model.
     */
    public ProfileRefreshLambda(ProfileViewModel profileViewModel, y_2 navController, j1_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = profileViewModel;
        this.$navigator = navController;
        this.$uiState$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileRefreshLambda(this.$viewModel, this.$navigator, this.$uiState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ProfileRefreshLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (((ProfileUiState) this.$uiState$delegate.getValue()).updateSuccess) {
            ProfileViewModel profileViewModel = this.$viewModel;
            // Clears the success flag before leaving the screen
            profileViewModel.mutableProfile.j(ProfileUiState.copy$default((ProfileUiState) profileViewModel.mutableProfile.getValue(), null, false, false, 255));
            // This runs only after the state write, so the reset is already in place when o() is
            // called.
            this.$navigator.o();
        }
        return Unit.INSTANCE;
    }
}
