/*
 * Finds segment boundaries that depend on paint metrics, passing the text, its full length and a
 * TextPaint to outside helpers.
 */
package app.text.segment;

import android.text.TextPaint;

import app.text.TextLayoutHelper;
import app.tools.ui.TransferDetailScreen;
import app.ui3.InsightsUiState;

public final class PaintedSegmentIterator extends TransferDetailScreen {
    public final TextPaint paint;
    public final CharSequence text;

    public PaintedSegmentIterator(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public int following(int offset) {
        CharSequence charSequence = this.text;
        // Length is read on each call, so the search always spans the whole current text.
        return InsightsUiState.following(this.paint, charSequence, charSequence.length(), offset);
    }

    @Override
    public int preceding(int offset) {
        CharSequence charSequence = this.text;
        // Backward lookups go to TextLayoutHelper, while forward ones use InsightsUiState.
        return TextLayoutHelper.preceding(this.paint, charSequence, charSequence.length(), offset);
    }
}
