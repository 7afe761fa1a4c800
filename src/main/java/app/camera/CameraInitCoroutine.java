/*
 * Runs the camera screen's setup as a coroutine body. It first asks for the camera permission when
 * the shared permission state reads false. Then, for a view model whose initialized flag is false,
 * it restores the saved stage from preferences. Last, it either starts a background restore of the
 * saved object or refreshes. The body never suspends, so all of this finishes within one
 * invokeSuspend call.
 */
package app.camera;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.ResultKt;
import app.session.PreferencesStore;

import androidx.lifecycle.ViewModelKt;

import com.talvitor.work.presentation.screens.camera.CameraViewModel;

public final class CameraInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityResultLauncher permissionLauncher;
    public final MutableState permissionState;
    public final CameraViewModel viewModel;

    public CameraInitCoroutine(ActivityResultLauncher permissionLauncher, CameraViewModel cameraViewModel, MutableState permissionState, Continuation continuation) {
        super(2, continuation);
        this.permissionLauncher = permissionLauncher;
        this.viewModel = cameraViewModel;
        this.permissionState = permissionState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance for each start, carrying over the same launcher, view model and
        // permission state with the new continuation.
        return new CameraInitCoroutine(this.permissionLauncher, this.viewModel, this.permissionState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke works on its own instance from create, runs it at once with Unit as the
        // resume value and returns Unit.
        CameraInitCoroutine coroutine = (CameraInitCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure result, before any setup runs.
        ResultKt.throwOnFailure(obj);
        // The state must hold a non-null Boolean or the cast and unboxing throw. The request is
        // only fired and not awaited, so setup below runs whether or not the permission is
        // granted.
        if (!((Boolean) this.permissionState.getValue()).booleanValue()) {
            this.permissionLauncher.launch("android.permission.CAMERA");
        }
        CameraViewModel cameraViewModel = this.viewModel;
        if (!cameraViewModel.initialized) {
            PreferencesStore preferences = cameraViewModel.preferences;
            String string = preferences.sharedPreferences().getString("cur_last_stage", null);
            // A missing cur_last_stage entry falls back to the fixed default stage.
            if (string == null) {
                string = "karkas";
            }
            cameraViewModel.stage.setValue(string);
            if (cameraViewModel.selectedObjectId.getValue() == null) {
                // no object selected yet: restore the last saved one in the background
                String objectId = preferences.sharedPreferences().getString("cur_object_id", null);
                // The saved id may be null. The restore runs in the view model's scope, so it can
                // still be running after this body has returned.
                BuildersKt.launch(ViewModelKt.getViewModelScope(cameraViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreSelectedObjectCoroutine(objectId, cameraViewModel, null));
            } else {
                // With an object already selected, nothing is restored and the view model just
                // refreshes.
                cameraViewModel.refresh();
            }
        }
        return Unit.INSTANCE;
    }
}
