package app.ui.buttons;

public final class CameraPermissionRequest extends v6.i implements C6.p_2 {
    public final d.h_2 $permissionLauncher;
    public final W.l0_2 $cameraPermissionState;

    /**
     * Both captured values are reused unchanged by every copy made in create.
     */
    public CameraPermissionRequest(d.h_2 permissionLauncher, W.l0_2 cameraPermissionState, t6.e_2 continuation) {
        super(2, continuation);
        this.$permissionLauncher = permissionLauncher;
        this.$cameraPermissionState = cameraPermissionState;
    }

    @Override
    public final t6.e_2 create(Object obj, t6.e_2 continuation) {
        return new CameraPermissionRequest(this.$permissionLauncher, this.$cameraPermissionState, continuation);
    }

    /**
     * Runs the body at once on a fresh copy and returns p6.A_2.a whatever invokeSuspend gives
     * back.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CameraPermissionRequest) create(obj, (t6.e_2) obj2)).invokeSuspend(p6.A_2.a);
        return p6.A_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u6.a_2 coroutineSingletons = u6.a_2.COROUTINE_SUSPENDED;
        Z7.a_2.S(obj);
        // The request is made only while the state reads false, so once the permission is granted
        // a rerun does nothing.
        if (!((Boolean) this.$cameraPermissionState.getValue()).booleanValue()) {
            this.$permissionLauncher.a("android.permission.CAMERA");
        }
        return p6.A_2.a;
    }
}
