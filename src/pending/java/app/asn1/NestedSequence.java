/*
 * Reads a two-element sequence into an inner OctetStringSequence and a VersionedSequence. f()
 * writes them back in the same order, placing details inside an h0_2 built with false and 0.
 */
package app.asn1;

import y7.B_2;
import y7.e0_2;
import y7.g_2;
import y7.h0_2;
import y7.h_2;
import y7.o_2;
import y7.v_2;
import y7.y_2;

public final class NestedSequence extends o_2 {
    public final OctetStringSequence innerSequence;
    public final VersionedSequence details;

    public NestedSequence(y_2 sequence) {
        g_2 firstElement = sequence.C(0);
        // An element that is already an OctetStringSequence is reused as is. A null element leaves
        // innerSequence null. Anything else is parsed through y_2.z.
        this.innerSequence = firstElement instanceof OctetStringSequence ? (OctetStringSequence) firstElement : firstElement != null ? new OctetStringSequence(y_2.z(firstElement)) : null;
        g_2 secondElement = sequence.C(1);
        // Element 1 is always parsed, whatever the first element held.
        this.details = new VersionedSequence(y_2.B(B_2.y(secondElement), false));
    }

    @Override
    public v_2 f() {
        h_2 vector = new h_2(2);
        vector.a(this.innerSequence);
        VersionedSequence versionedSequence = this.details;
        if (versionedSequence != null) {
            vector.a(new h0_2(false, 0, versionedSequence));
        }
        e0_2 encoded = new e0_2(vector);
        encoded.i = -1;
        return encoded;
    }
}
