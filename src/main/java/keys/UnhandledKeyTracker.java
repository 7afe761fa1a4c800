package keys;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Kept in a view's tag: which view captured each key code, and the last event dispatched. */
public final class UnhandledKeyTracker {
  public static final ArrayList<WeakReference<View>> registeredViews = new ArrayList<>();

  public ArrayList<WeakReference<View>> listenerViews;

  public SparseArray<WeakReference<View>> capturedKeys;

  public WeakReference<KeyEvent> lastDispatchedEvent;
}
