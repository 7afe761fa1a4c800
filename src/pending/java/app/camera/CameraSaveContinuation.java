/*
 * Holds the state of CameraViewModel.save across a suspension. The retry count and timestamp
 * stored here stay alive while save is suspended.
 */
package app.camera;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;

import com.talvitor.work.presentation.screens.camera.CameraViewModel;

import java.time.OffsetDateTime;

public final class CameraSaveContinuation extends ContinuationImpl {
    public Object result;
    public Integer retryCount;
    public int stateBits;
    public OffsetDateTime timestamp;
    public final CameraViewModel viewModel;

    public CameraSaveContinuation(CameraViewModel viewModel, Continuation<? super CameraSaveContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the state as resumed. Save is then re-entered with null
        // arguments and this continuation, so its progress comes from the fields here.
        this.stateBits |= Integer.MIN_VALUE;
        return CameraViewModel.save(this.viewModel, null, null, this);
    }
}
