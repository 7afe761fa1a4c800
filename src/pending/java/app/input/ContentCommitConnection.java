/*
 * Wraps an InputConnection so that content committed by an input method is first offered to the
 * target view as a ContentInfoCompat through ViewCompat.performReceiveContent. The
 * InputContentInfo is wrapped twice in InputContentHolder, and read permission is requested when
 * the flags ask for it. A clip and extras are then built from it. If permission fails, or the view
 * leaves content unconsumed, the wrapped connection handles the original call.
 */
package app.input;

import M2.InputTarget;
import u1.ContentInfoCompat;
import u1.ViewCompat;

import android.content.ClipData;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final InputHost host;

    public ContentCommitConnection(InputConnection inputConnection, InputTarget inputTarget) {
        // false makes the wrapper immutable, so its target cannot be replaced later.
        super(inputConnection, false);
        this.host = inputTarget;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        ContentInfoCompat build;
        InputContentHolder contentInfoCompat = null;
        InputContentHolder inner;
        if (inputContentInfo != null) {
            inner = new InputContentHolder(inputContentInfo);
            contentInfoCompat = new InputContentHolder(inner);
        }
        InputTarget view = (InputTarget) this.host;
        Bundle bundle2;
        // Bit 1 is the flag that asks for read permission on the content URI.
        if ((i & 1) != 0) {
            try {
                ((InputContentHolder) contentInfoCompat.contentInfo).requestPermission2();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo permittedInfo = (InputContentInfo) ((InputContentHolder) contentInfoCompat.contentInfo).contentInfo;
            // A copy keeps the caller's Bundle unchanged while the info is added.
            if (bundle == null) {
                bundle2 = new Bundle();
            } else {
                bundle2 = new Bundle(bundle);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", permittedInfo);
        } else {
            // Without that flag the original extras pass through, and no info is added.
            bundle2 = bundle;
        }
        ClipData clip = new ClipData(
                ((InputContentInfo) ((InputContentHolder) contentInfoCompat.contentInfo).contentInfo).getDescription(),
                new ClipData.Item(((InputContentInfo) ((InputContentHolder) contentInfoCompat.contentInfo).contentInfo).getContentUri())
        );
        u1.d_2 builder = new u1.d_2(
                clip,
                2,
                0
        );
        builder.b(((InputContentInfo) ((InputContentHolder) contentInfoCompat.contentInfo).contentInfo).getLinkUri());
        builder.setExtras(bundle2);
        build = builder.build();
        // performReceiveContent returns what the view did not consume; null means the view took
        // all of it.
        boolean handled = ViewCompat.performReceiveContent((View) view.view, build) == null;
        // The fallback gets the original bundle, not the one built above.
        return handled || super.commitContent(inputContentInfo, i, bundle);
    }
}
