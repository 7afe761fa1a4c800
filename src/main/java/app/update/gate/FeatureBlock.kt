/*
 * Groups a title with an ordered list of Feature values; equality compares the list element by
 * element.
 */
package app.update.gate

data class FeatureBlock(
        val title: String,
        val features: List<Feature>,
    )
