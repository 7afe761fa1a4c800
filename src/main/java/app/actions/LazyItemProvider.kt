/*
 * Declares the lazy layout item provider type for the list code, opting in to Compose's
 * experimental foundation API.
 */
package app.actions

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
interface LazyItemProvider : LazyLayoutItemProvider
