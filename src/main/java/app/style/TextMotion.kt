package app.style

/**
 * Details how text should animate its contents.
 */
class TextMotion(
    val value: Int,
    val linearity: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false

        if (this.value != other.value) return false
        if (linearity != other.linearity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + linearity.hashCode()
        return result
    }

    override fun toString(): String {
        // The when compares with equals, so only the two companion values get a name; any other
        // value and linearity pair prints Invalid.
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    /**
     * Static is 2/false and Animated 1/true. Equality checks both fields.
     */
    companion object {
        /**
         * A text motion option for text that does not animate.
         */
        @JvmField
        val Static: TextMotion = TextMotion(2, false)

        /**
         * A text motion option for text that is animating.
         */
        @JvmField
        val Animated: TextMotion = TextMotion(1, true)
    }
}
