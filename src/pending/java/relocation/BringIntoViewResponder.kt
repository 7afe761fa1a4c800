package relocation

import H0.g0_2

/** Receives requests to bring a child's bounds into view. */
interface BringIntoViewResponder {
    /**
     * Brings the bounds from [boundsProvider] of the child at [coordinates] into view.
     *
     * @param coordinates Coordinates of the child that made the request.
     * @param boundsProvider Provider for the rectangle that should be made visible.
     */
    suspend fun bringChildIntoView(coordinates: g0_2, boundsProvider: () -> Any?)
}
