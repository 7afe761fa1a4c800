/*
 * Coroutine body that shows a short toast with a fixed message on the given context. It never
 * suspends and always finishes with Unit.
 */
package app.audio.ui;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SavePhotoSuccessToast extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Context context;

  public SavePhotoSuccessToast(Context context, Continuation $completion) {
    super(2, $completion);
    this.context = context;
  }

  @Override
  public final Continuation create(Object value, Continuation<?> value0) {
    // The scope value is ignored, and each call yields a fresh instance that holds the same
    // context.
    return new SavePhotoSuccessToast(context, (Continuation) value0);
  }

  @Override
  public final Object invoke(Object scope, Object $completion) {
    // Runs the body at once on a new instance, with Unit as the resume value, and returns Unit
    // without checking for suspension.
    SavePhotoSuccessToast toast = (SavePhotoSuccessToast) create(scope, (Continuation) $completion);
    Unit unit = Unit.INSTANCE;
    toast.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resume value carries a failure, so no toast is shown in that case. A
    // duration of 0 is Toast.LENGTH_SHORT.
    kotlin.ResultKt.throwOnFailure($result);
    Toast.makeText(context, (CharSequence) ("\u0424\u043e\u0442\u043e \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u043e \u0432 \u0433\u0430\u043b\u0435\u0440\u0435\u044e"), 0).show();
    return Unit.INSTANCE;
  }
}
