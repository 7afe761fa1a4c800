/*
 * Pairs a target object with an int kind, and when a() is called, releases that target in the way
 * its kind selects. The actions include shutting down an executor, stopping voice capture,
 * releasing an ExoPlayer, dismissing dialogs, detaching view listeners and cancelling callbacks.
 * Each branch casts without checking, so a kind that doesn't match the target's runtime type
 * throws ClassCastException. Calling a() again repeats the release, and whether that is harmless
 * depends on the target.
 */
package app.ui.buttons;

import Q.A2_2;
import Q.J3_2;

import android.speech.SpeechRecognizer;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import com.talvitor.work.presentation.components.VoiceCaptureViewModel;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import voice.VoiceRecognizerHolder;

public final class TaskRunner implements W.N_2 {
    /**
     * Selects the branch in disposeTarget. Kinds 0 to 13 have their own cases; every other value,
     * negatives included, takes the default branch.
     */
    public final int kind;
    /**
     * Object to release; its runtime type must be the one that the kind's branch casts to.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second.
     */
    public TaskRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Releases the resource held in target; kind tells which type it is.
    private final void disposeTarget() {
        VoiceRecognizerHolder voiceRecognizerHolder;
        androidx.compose.foundation.lazy.layout.J_2 lazyLayoutEntries;
        androidx.compose.foundation.lazy.layout.O lazyLayoutState;
        androidx.compose.foundation.lazy.layout.x_2 lazyLayoutItem;
        Object target = this.target;
        switch (this.kind) {
            // ExecutorService.shutdown lets tasks already submitted finish but accepts no new
            // ones. It does not wait for them.
            case 0:
                ((ExecutorService) target).shutdown();
                return;
            case 1:
                ((VoiceCaptureViewModel) target).stopCapture();
                return;
            case 2:
                ((L.N_2) target).m();
                return;
            case 3:
                ((I0.z0_2) target).a.invoke();
                return;
            // If field a is set, the object is first removed as a global layout listener from the
            // view's tree observer and a is cleared, so a repeat disposal skips that step. It is
            // then removed as an attach-state listener in every case.
            case 4:
                A2_2 viewAttachListener = (A2_2) target;
                boolean attached = viewAttachListener.a;
                View view = viewAttachListener.c;
                if (attached) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(viewAttachListener);
                    viewAttachListener.a = false;
                }
                view.removeOnAttachStateChangeListener(viewAttachListener);
                return;
            // Calls dismiss first and then d on the y field, the same two steps as case 13.
            case 5:
                J3_2 bottomSheetDialog = (J3_2) target;
                bottomSheetDialog.dismiss();
                bottomSheetDialog.y.d();
                return;
            case 6:
                voiceRecognizerHolder = (VoiceRecognizerHolder) target;
                voiceRecognizerHolder.getClass();
                // The recognizer is cancelled and then destroyed, each only if the field is
                // non-null. Any exception from either call is swallowed. Because the field is
                // cleared and listening reset after the try, the holder ends idle even when a call
                // threw.
                try {
                    SpeechRecognizer speechRecognizer = voiceRecognizerHolder.recognizer;
                    if (speechRecognizer != null) {
                        speechRecognizer.cancel();
                    }
                    SpeechRecognizer speechRecognizer2 = voiceRecognizerHolder.recognizer;
                    if (speechRecognizer2 != null) {
                        speechRecognizer2.destroy();
                    }
                } catch (Exception unused) {
                }
                voiceRecognizerHolder.recognizer = null;
                voiceRecognizerHolder.listening = false;
                return;
            // After ExoPlayer.release the player can't be used again.
            case 7:
                ((ExoPlayer) target).release();
                return;
            // Cases 8 and 9 only set one field on the target to null and release nothing else.
            case 8:
                lazyLayoutItem = (androidx.compose.foundation.lazy.layout.x_2) target;
                lazyLayoutItem.d = null;
                return;
            case 9:
                lazyLayoutState = (androidx.compose.foundation.lazy.layout.O) target;
                lazyLayoutState.c = null;
                return;
            case 10:
                lazyLayoutEntries = (androidx.compose.foundation.lazy.layout.J_2) target;
                // Reads the count from a() once and calls c() that many times; for example, if a()
                // returns 3, c() runs three times. A count of zero or less makes no calls.
                for (int remaining = lazyLayoutEntries.a(); remaining > 0; remaining--) {
                    lazyLayoutEntries.c();
                }
                return;
            case 11:
                f.b_2 activityLauncher = ((d.a_2) target).a;
                // Field a must be set before disposal. If it is null, this throws
                // IllegalStateException rather than skipping.
                if (activityLauncher != null) {
                    activityLauncher.b();
                } else {
                    throw new IllegalStateException("Launcher has not been initialized".toString());
                }
                return;
            case 12:
                // Field b must be a CopyOnWriteArrayList. Its iterator walks a snapshot, so
                // changes to the list during the loop neither throw nor affect this pass.
                Iterator it = ((CopyOnWriteArrayList) ((d.d_2) target).b).iterator();
                while (it.hasNext()) {
                    ((androidx.activity.c_2) it.next()).cancel();
                }
                return;
            case 13:
                g1.o_2 popupDialog = (g1.o_2) target;
                // Dismisses and then calls d on the y field, matching case 5.
                popupDialog.dismiss();
                popupDialog.y.d();
                return;
            default:
                // Any other kind runs this branch. It calls d, passes the target with null to
                // androidx.lifecycle.g0_2.n, then calls removeViewImmediate on the H field with
                // the target itself.
                g1.q popupHost = (g1.q) target;
                popupHost.d();
                popupHost.getClass();
                androidx.lifecycle.g0_2.n(popupHost, null);
                popupHost.H.removeViewImmediate(popupHost);
                return;
        }
    }

    @Override
    public final void a() {
        // Entry point for release. Each branch, default included, runs disposeTarget, which picks
        // the action by kind.
        switch (this.kind) {
            case 0:
                disposeTarget();
                return;
            case 1:
                disposeTarget();
                return;
            case 2:
                disposeTarget();
                return;
            case 3:
                disposeTarget();
                return;
            case 4:
                disposeTarget();
                return;
            case 5:
                disposeTarget();
                return;
            case 6:
                disposeTarget();
                return;
            case 7:
                disposeTarget();
                return;
            case 8:
                disposeTarget();
                return;
            case 9:
                disposeTarget();
                return;
            case 10:
                disposeTarget();
                return;
            case 11:
                disposeTarget();
                return;
            case 12:
                disposeTarget();
                return;
            case 13:
                disposeTarget();
                return;
            default:
                disposeTarget();
                return;
        }
    }
}
