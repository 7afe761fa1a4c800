/*
 * Wraps either an InputContentInfo or another holder in contentInfo, and forwards
 * requestPermission to a wrapped InputContentInfo.
 */
package app.input;

import android.view.inputmethod.InputContentInfo;

public final class InputContentHolder implements ContentInfoWrapper {
    public final Object contentInfo;

    public InputContentHolder(Object contentInfoWrapper) {
        this.contentInfo = (InputContentInfo) contentInfoWrapper;
    }

    public InputContentHolder(InputContentHolder contentInfoCompat) {
        this.contentInfo = contentInfoCompat;
    }

    /**
     * The cast only succeeds when contentInfo holds an InputContentInfo, as the first constructor
     * stores.
     */
    public void requestPermission2() {
        ((InputContentInfo) contentInfo).requestPermission();
    }
}
