package app.curator.ui;

import com.talvitor.work.presentation.screens.curator.CuratorPhotoQueueViewModel;

/**
 * Coroutine that asks the photo queue view model to load its photos once per launch.
 */
public final class PhotoQueueCoroutine extends v6.SuspendLambda implements C6.Function2 {
    public final CuratorPhotoQueueViewModel viewModel;

    public PhotoQueueCoroutine(CuratorPhotoQueueViewModel curatorPhotoQueueViewModel, t6.Continuation continuation) {
        super(2, continuation);
        this.viewModel = curatorPhotoQueueViewModel;
    }

    @Override
    public final t6.Continuation create(Object obj, t6.Continuation continuation) {
        return new PhotoQueueCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PhotoQueueCoroutine coroutine = (PhotoQueueCoroutine) create((N6.CoroutineScope) obj, (t6.Continuation) obj2);
        p6.Unit unit = p6.Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u6.CoroutineSingletons suspended = u6.CoroutineSingletons.COROUTINE_SUSPENDED;
        Z7.a_2.S(result);
        // Any result from loading is not awaited here; the body always returns Unit.
        this.viewModel.loadPhotos();
        return p6.Unit.a;
    }
}
