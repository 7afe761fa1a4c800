package app.camera;

import com.talvitor.work.presentation.screens.camera.CameraViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Restores the object saved under "cur_object_id" as the camera's chosen object and reloads its
 * structure. A null id leaves nothing chosen.
 */
public final class RestoreSelectedObjectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String objectId;
    public final CameraViewModel viewModel;

    public RestoreSelectedObjectCoroutine(String objectId, CameraViewModel cameraViewModel, Continuation continuation) {
        super(2, continuation);
        this.objectId = objectId;
        this.viewModel = cameraViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RestoreSelectedObjectCoroutine(this.objectId, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RestoreSelectedObjectCoroutine coroutine = (RestoreSelectedObjectCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.objectId != null) {
            this.viewModel.selectedObjectId.setValue(this.objectId);
            this.viewModel.refresh();
        }
        return Unit.INSTANCE;
    }
}
