/*
 * A JCA PublicKey for SPHINCS-256 built on a parameters object and an algorithm OID. Equality and
 * hashing use the OID and the key bytes. getEncoded produces an X.509-style PublicKeyInfo
 * structure.
 */
package app.crypto.sphincs;

import app.asn1.Asn1Encodable;
import app.asn1.ObjectIdentifier;
import app.crypto.asn1.AlgorithmIdentifier;
import app.crypto.asn1.PublicKeyInfo;
import app.crypto.keyparams.SphincsKeyParameters;
import app.crypto.params.ParamsWrapper;
import app.crypto.params.SphincsAlgorithms;
import app.crypto.sphincs.params.SphincsPublicKeyParameters;
import app.tools.ui.ErrorScreen;
import app.ui.util.ComposeUiHelpers;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class SphincsPublicKey implements PublicKey, Key {
    public transient ObjectIdentifier algorithmOid;
    public transient SphincsPublicKeyParameters keyParams;

    @Override
    public boolean equals(Object o) {
        if (o instanceof SphincsPublicKey) {
            SphincsPublicKey other = (SphincsPublicKey) o;
            // The same instance is equal at once. Otherwise both the OID and the byte content of
            // the two keys must match.
            return this == o ? true : this.algorithmOid.isEqualTo(other.algorithmOid) && Arrays.equals(ErrorScreen.keyBytes(this.keyParams.key), ErrorScreen.keyBytes(other.keyParams.key));
        }
        return false;
    }

    @Override
    public String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public byte[] getEncoded() {
        Asn1Encodable asn1Encodable;
        byte[] bArr = null;
        try {
            SphincsKeyParameters param = this.keyParams;
            // With a public key set in the parameters, ComposeUiHelpers.toKeyInfo builds the
            // structure. Otherwise the key bytes go into a PublicKeyInfo under the nested
            // algorithm identifiers.
            if (param.publicKey != null) {
                asn1Encodable = ComposeUiHelpers.toKeyInfo(param);
            } else {
                asn1Encodable = new PublicKeyInfo(new AlgorithmIdentifier(SphincsAlgorithms.ALGORITHM_OID, new ParamsWrapper(new AlgorithmIdentifier(this.algorithmOid))), ErrorScreen.keyBytes(this.keyParams.key));
            }
            bArr = asn1Encodable.getEncoded();
            return bArr;
        } catch (IOException e) {
            // If encoding throws IOException, the method returns null.
            return bArr;
        }
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        // Adds the OID string's hash to 37 times the key-bytes hash. For example, 5 and 2 give 5 +
        // 74 = 79.
        return this.algorithmOid.identifier.hashCode() + (ErrorScreen.keyHash(ErrorScreen.keyBytes(this.keyParams.key)) * 37);
    }
}
