/*
 * Holds a version, a payload and an optional object, with two different layouts sharing the same
 * fields; $r8$classId fixes which layout an instance uses. The no-argument constructor gives
 * layout 1 and leaves all three fields null. The sequence constructor gives layout 0 and fills
 * them from two or three elements.
 */
package app.asn1;

import C8.l_2;

import y7.B_2;
import y7.b0_2;
import y7.e0_2;
import y7.h0_2;
import y7.h_2;
import y7.o_2;
import y7.r;
import y7.s_2;
import y7.v_2;
import y7.y_2;

public final class VersionedSequence extends o_2 {
    // Selects which of the two merged encodings f() produces
    public final int $r8$classId;
    public r version;
    public o_2 optionalObject;
    public Object payload;

    public VersionedSequence() {
        this.$r8$classId = 1;
    }

    public VersionedSequence(y_2 sequence) {
        this.$r8$classId = 0;
        if (sequence.size() == 2) {
            // Two elements: the version, then the payload bytes, with no optional object.
            this.version = r.B(sequence.C(0));
            this.payload = s_2.x(sequence.C(1)).a;
            this.optionalObject = null;
        } else {
            // Lengths other than 2 or 3 throw IllegalArgumentException instead of producing a
            // partial object.
            if (sequence.size() != 3) {
                throw new IllegalArgumentException("unknown sequence length: " + sequence.size());
            }
            this.version = r.B(sequence.C(0));
            // Three elements: the middle one becomes the optional object, parsed through a8.r.l.
            this.optionalObject = a8.r.l(y_2.B(B_2.y(sequence.C(1)), false));
            this.payload = s_2.x(sequence.C(2)).a;
        }
    }

    @Override
    public v_2 f() {
        switch (this.$r8$classId) {
            case 0:
                h_2 vector = new h_2(3);
                vector.a(this.version);
                // In layout 0, optionalObject holds an a8.r and payload holds a byte array, as set
                // by the sequence constructor.
                a8.r taggedObject = (a8.r) this.optionalObject;
                if (taggedObject != null) {
                    vector.a(new h0_2(false, 0, taggedObject));
                }
                vector.a(new b0_2((byte[]) this.payload));
                e0_2 encoded = new e0_2(vector);
                encoded.i = -1;
                return encoded;
            default:
                // Layout 1 reads the same fields as other types. optionalObject is treated as an
                // l_2 and always added. payload is treated as a G7.b_2 and added only when
                // non-null, so the optional part comes last rather than in the middle.
                h_2 vector2 = new h_2(3);
                vector2.a(this.version);
                vector2.a((l_2) this.optionalObject);
                G7.b_2 optionalPart = (G7.b_2) this.payload;
                if (optionalPart != null) {
                    vector2.a(optionalPart);
                }
                e0_2 encoded2 = new e0_2(vector2);
                encoded2.i = -1;
                return encoded2;
        }
    }
}
