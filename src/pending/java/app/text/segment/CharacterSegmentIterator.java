/*
 * Finds user-perceived character boundaries with a character BreakIterator over a String copy of
 * the text made at construction.
 */
package app.text.segment;

import app.tools.ui.TransferDetailScreen;

import java.text.BreakIterator;

public final class CharacterSegmentIterator extends TransferDetailScreen {
    public final BreakIterator breakIterator;

    public CharacterSegmentIterator(CharSequence text) {
        BreakIterator instance = BreakIterator.getCharacterInstance();
        // The iterator works on the text as it reads now; later changes to a mutable CharSequence
        // are not seen.
        instance.setText(text.toString());
        this.breakIterator = instance;
    }

    @Override
    public int following(int offset) {
        // Returns the first boundary after offset. For example, in e followed by a combining
        // accent and then x, following(0) returns 2, because the accent stays with its base
        // letter.
        return this.breakIterator.following(offset);
    }

    @Override
    public int preceding(int offset) {
        // Returns the last boundary before offset, with the same cluster rule as following.
        return this.breakIterator.preceding(offset);
    }
}
