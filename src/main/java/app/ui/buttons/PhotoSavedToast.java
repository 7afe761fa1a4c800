/*
 * Runs a coroutine body that shows a short Toast on the captured Context, with a fixed Russian
 * message saying the photo was saved to the gallery. invoke builds a copy through create and runs
 * the body at once without suspending.
 */
package app.ui.buttons;

import android.content.Context;
import android.widget.Toast;

public final class PhotoSavedToast extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;

    public PhotoSavedToast(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PhotoSavedToast(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PhotoSavedToast) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT. The call must run on a thread with a Looper, so the
        // launching scope's dispatcher matters.
        Toast.makeText(this.$context, "Фото сохранено в галерею", 0).show();
        return kotlin.Unit.INSTANCE;
    }
}
