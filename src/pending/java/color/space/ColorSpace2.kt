package color.space

/**
 * Базовый абстрактный класс для всех цветовых пространств.
 * Инкапсулирует логику сравнения (equals/hashCode) и идентификации пространства.
 */
abstract class ColorSpace(
    val name: String,
    val model: ColorModel,
    val id: Int
) {
    init {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }

        // Only -1 or a value from 0 to 63 is accepted, so 64 or -2 fails here.
        require(id == -1 || id in 0..63) {
            "The id must be between -1 and 63"
        }
    }

    /**
     * Возвращает минимальное значение для заданного индекса компоненты цвета в данном цветовом пространстве
     */
    abstract fun getMinComponent(index: Int): Float

    /**
     * Возвращает максимальное значение для заданного индекса компоненты цвета в данном цветовом пространстве
     */
    abstract fun getMaxComponent(index: Int): Float

    open val isWhitePointRelative: Boolean get() = false

    abstract fun toPackedRgb(r: Float, g: Float, b: Float): Long

    abstract fun toLuminance(r: Float, g: Float, b: Float): Float

    abstract fun adapt(r: Float, g: Float, b: Float, a: Float, target: ColorSpace): Long

    /**
     * Built from the same three fields that equals compares, so spaces that are equal always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result

    }

    /**
     * Сравнивает данное цветовое пространство для равенства с [other].
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime classes must match, so a subclass instance never equals a parent-class
        // instance even with the same name, model and id.
        if (javaClass != other?.javaClass) return false

        other as ColorSpace

        if (id != other.id) return false
        if (name != other.name) return false
        if (model != other.model) return false

        return true
    }

    final override fun toString() = "$name (id=$id, model=$model)"
}
