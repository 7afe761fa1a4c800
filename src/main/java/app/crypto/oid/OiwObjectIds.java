/*
 * Holds ObjectIdentifier constants as interface fields, built once when the interface is first
 * initialized. Three fields take their values from static helpers. Each helper constructs some
 * identifiers and returns only the last one, or a fixed true.
 */
package app.crypto.oid;

import app.asn1.ObjectIdentifier;

public interface OiwObjectIds {
    public static final boolean desEnabled = initDesEnabled();
    public static final ObjectIdentifier oiwAlgorithmOid = new ObjectIdentifier("1.3.14.3.2.2");
    public static final ObjectIdentifier oiwCipherOid = new ObjectIdentifier("1.3.14.3.2.29");
    public static final ObjectIdentifier oiwCryptoOid = initOiwCryptoOid();
    public static final ObjectIdentifier oiwDigestOid = new ObjectIdentifier("1.3.14.3.2.27");
    public static final ObjectIdentifier oiwHashOid = new ObjectIdentifier("1.3.14.3.2.4");
    public static final ObjectIdentifier oiwSignatureOid = new ObjectIdentifier("1.3.14.3.2.3");
    public static final ObjectIdentifier oiwSigningOid = initOiwSigningOid();

    /**
     * Returns true after building one identifier.
     */
    static boolean initDesEnabled() {
        new ObjectIdentifier("1.3.14.7.2.1.1");
        return true;
    }

    /**
     * Builds four identifiers and returns the fourth, which becomes oiwCryptoOid.
     */
    static ObjectIdentifier initOiwCryptoOid() {
        new ObjectIdentifier("1.3.14.3.2.8");
        new ObjectIdentifier("1.3.14.3.2.9");
        new ObjectIdentifier("1.3.14.3.2.17");
        return new ObjectIdentifier("1.3.14.3.2.26");
    }

    /**
     * Builds two identifiers and returns the second.
     */
    static ObjectIdentifier initOiwSigningOid() {
        new ObjectIdentifier("1.3.14.3.2.6");
        return new ObjectIdentifier("1.3.14.3.2.7");
    }
}
