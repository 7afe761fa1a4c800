/*
 * Coroutine body that calls loadPhotos on a photo-queue view model and then completes. create
 * copies the captured view model into a new instance tied to the caller's continuation, and invoke
 * runs that copy straight away and returns Unit.
 */
package app.curator.ui;

import com.talvitor.work.presentation.screens.curator.CuratorPhotoQueueViewModel;

public final class PhotoQueueCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CuratorPhotoQueueViewModel viewModel;

    public PhotoQueueCoroutine(CuratorPhotoQueueViewModel curatorPhotoQueueViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = curatorPhotoQueueViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PhotoQueueCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on a fresh instance, so the viewModel field is the only state
        // carried from one run to the next.
        PhotoQueueCoroutine coroutine = (PhotoQueueCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resumed result holds an exception, so loadPhotos is not
        // reached on a failed resume.
        kotlin.ResultKt.throwOnFailure(result);
        this.viewModel.loadPhotos();
        return kotlin.Unit.INSTANCE;
    }
}
