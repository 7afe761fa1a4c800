package app.ui.buttons;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a fixed failure message once per run, using the captured Context.
 */
public final class PhotoSaveFailedToast extends v6.i implements C6.p_2 {
    public final Context $context;

    public PhotoSaveFailedToast(Context context, t6.e_2 continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final t6.e_2 create(Object obj, t6.e_2 continuation) {
        return new PhotoSaveFailedToast(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PhotoSaveFailedToast) create(obj, (t6.e_2) obj2)).invokeSuspend(p6.A_2.a);
        return p6.A_2.a;
    }

    /**
     * Toast.show needs a thread with a Looper, so this block must run on one. The 0 passed is
     * Toast.LENGTH_SHORT.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        u6.a_2 coroutineSingletons = u6.a_2.COROUTINE_SUSPENDED;
        Z7.a_2.S(obj);
        Toast.makeText(this.$context, "Не удалось сохранить фото", 0).show();
        return p6.A_2.a;
    }
}
