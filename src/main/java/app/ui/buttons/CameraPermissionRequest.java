/*
 * Runs a one-shot coroutine body that asks for the camera permission through an activity-result
 * launcher, and only when the shared permission state reads false. invoke builds a fresh copy
 * through create and runs invokeSuspend on it directly. The body never suspends, so the request
 * fires synchronously and Unit comes back at once.
 */
package app.ui.buttons;

public final class CameraPermissionRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Launcher that is given the camera permission string; it is captured once and passed on to
     * every copy that create makes.
     */
    public final androidx.activity.compose.ManagedActivityResultLauncher $permissionLauncher;
    /**
     * Must hold a Boolean. invokeSuspend only reads it and never writes it.
     */
    public final androidx.compose.runtime.MutableState $cameraPermissionState;

    public CameraPermissionRequest(androidx.activity.compose.ManagedActivityResultLauncher permissionLauncher, androidx.compose.runtime.MutableState cameraPermissionState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$permissionLauncher = permissionLauncher;
        this.$cameraPermissionState = cameraPermissionState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CameraPermissionRequest(this.$permissionLauncher, this.$cameraPermissionState, continuation);
    }

    /**
     * Runs the body at once on a fresh copy and returns kotlin.Unit.INSTANCE whatever invokeSuspend gives
     * back.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CameraPermissionRequest) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A true value skips the launch entirely; a null value would throw when it is unboxed.
        if (!((Boolean) this.$cameraPermissionState.getValue()).booleanValue()) {
            this.$permissionLauncher.launch("android.permission.CAMERA");
        }
        return kotlin.Unit.INSTANCE;
    }
}
