package app.asn1

/** An ASN.1 object identifier in its dotted form ("1.3.14.3.2.26"). */
class ObjectIdentifier(@JvmField val identifier: String) {
    fun isEqualTo(other: ObjectIdentifier?): Boolean = other != null && identifier == other.identifier

    override fun equals(other: Any?): Boolean = other is ObjectIdentifier && isEqualTo(other)

    override fun hashCode(): Int = identifier.hashCode()

    override fun toString(): String = identifier
}
