/*
 * Holds the resume state of a suspended AddIcons.savePhoto call. On resume it records the result,
 * sets the sign bit of label and calls savePhoto again with this object.
 */
package app.audio.ui;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.tools.ui.AddIcons;

public final class SavePhotoContinuation extends ContinuationImpl {
  public Context context;
  public int label;
  public Object result = null;

  public SavePhotoContinuation(Continuation $completion) {
    super($completion);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return AddIcons.savePhoto(null, null, this);
  }
}
