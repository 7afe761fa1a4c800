package app.navigation2;

import com.talvitor.work.presentation.screens.profile.ProfileViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The profile load that ProfileInitLambda launches in the view model's scope: the view model's
 * loadProfile.
 */
public final class ProfileLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileViewModel $model;

    public ProfileLoadLambda(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        this.$model = profileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileLoadLambda(this.$model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ProfileLoadLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$model.loadProfile();
        return Unit.INSTANCE;
    }
}
