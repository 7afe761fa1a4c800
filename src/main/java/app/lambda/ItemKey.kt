/*
 * Value-equal key built from a title, optional subtitle, enabled flag and integer mode.
 */
package app.lambda

data class ItemKey(
	val title: String,
	val subtitle: String?,
	val enabled: Boolean,
	val mode: Int,
) : KeyedItem
