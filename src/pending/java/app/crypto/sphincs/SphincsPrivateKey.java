/*
 * A JCA PrivateKey for SPHINCS-256 built on a parameters object and an algorithm OID. Equality and
 * hashing use the OID together with the key bytes. getEncoded produces a PKCS#8 PrivateKeyInfo,
 * and the attributes set goes with it.
 */
package app.crypto.sphincs;

import app.asn1.Asn1Encodable;
import app.asn1.Asn1OctetString;
import app.asn1.Asn1Set;
import app.asn1.ObjectIdentifier;
import app.crypto.asn1.AlgorithmIdentifier;
import app.crypto.keyparams.SphincsKeyParameters;
import app.crypto.params.ParamsWrapper;
import app.crypto.params.SphincsAlgorithms;
import app.crypto.pkcs8.PrivateKeyInfo;
import app.crypto.sphincs.params.SphincsPrivateKeyParameters;
import app.tools.ui.ErrorScreen;
import app.ui.spacer.SpacerKt;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SphincsPrivateKey implements PrivateKey, Key {
    /**
     * Transient fields are skipped by Java serialization.
     */
    public transient ObjectIdentifier algorithmOid;
    public transient Asn1Set attributes;
    public transient SphincsPrivateKeyParameters keyParams;

    @Override
    public boolean equals(Object o) {
        if (o instanceof SphincsPrivateKey) {
            SphincsPrivateKey other = (SphincsPrivateKey) o;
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
            // With a public key in the parameters, encoding is left to SpacerKt.toPrivateKeyInfo.
            // Without one, the structure is built here with the key bytes in an octet string.
            if (param.publicKey != null) {
                asn1Encodable = SpacerKt.toPrivateKeyInfo(param, this.attributes);
            } else {
                // The SPHINCS algorithm OID is wrapped around an inner identifier that carries
                // this key's own OID.
                asn1Encodable = new PrivateKeyInfo(new AlgorithmIdentifier(SphincsAlgorithms.ALGORITHM_OID, new ParamsWrapper(new AlgorithmIdentifier(this.algorithmOid))), new Asn1OctetString(ErrorScreen.keyBytes(this.keyParams.key)), this.attributes, null);
            }
            bArr = asn1Encodable.getEncoded();
            return bArr;
        } catch (IOException e) {
            // If encoding throws IOException, the method returns null instead of bytes.
            return bArr;
        }
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        // Adds the OID string's hash to 37 times the key-bytes hash. For example, 5 and 2 give 5 +
        // 74 = 79. Keys that pass equals therefore hash alike when their OID strings match.
        return this.algorithmOid.identifier.hashCode() + (ErrorScreen.keyHash(ErrorScreen.keyBytes(this.keyParams.key)) * 37);
    }
}
