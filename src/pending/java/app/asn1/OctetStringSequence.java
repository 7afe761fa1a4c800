/*
 * Holds two or three byte arrays read from a sequence. f() writes them back in the order first,
 * optional, last.
 */
package app.asn1;

import y7.B_2;
import y7.b0_2;
import y7.e0_2;
import y7.h0_2;
import y7.h_2;
import y7.o_2;
import y7.s_2;
import y7.v_2;
import y7.y_2;

public final class OctetStringSequence extends o_2 {
    public final byte[] firstOctets;
    public final byte[] lastOctets;
    public final byte[] optionalOctets;

    public OctetStringSequence(y_2 sequence) {
        // With two elements there is no optional part: index 0 is the first array and index 1 is
        // the last.
        if (sequence.size() == 2) {
            this.firstOctets = N.c_2.g(s_2.x(sequence.C(0)).a);
            this.lastOctets = N.c_2.g(s_2.x(sequence.C(1)).a);
            this.optionalOctets = null;
            return;
        }
        // Any length other than 2 or 3, including an empty sequence, is rejected with the size in
        // the message.
        if (sequence.size() != 3) {
            throw new IllegalArgumentException("unknown sequence length: " + sequence.size());
        }
        this.firstOctets = N.c_2.g(s_2.x(sequence.C(0)).a);
        // In the three-element form, the middle element is the optional one and the last array
        // moves to index 2. f() wraps that middle array in an h0_2 with false and 0.
        this.optionalOctets = N.c_2.g(s_2.y(B_2.y(sequence.C(1)), false).a);
        this.lastOctets = N.c_2.g(s_2.x(sequence.C(2)).a);
    }

    @Override
    public v_2 f() {
        h_2 vector = new h_2(3);
        vector.a(new b0_2(this.firstOctets));
        byte[] optional = this.optionalOctets;
        if (optional != null) {
            vector.a(new h0_2(false, 0, new b0_2(optional)));
        }
        vector.a(new b0_2(this.lastOctets));
        e0_2 encoded = new e0_2(vector);
        encoded.i = -1;
        return encoded;
    }
}
