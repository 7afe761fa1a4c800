package unit

typealias IntBounds = androidx.compose.ui.unit.IntRect
