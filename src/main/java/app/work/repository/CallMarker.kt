package app.work.repository

/**
 * Declares no members, so implementing it adds no behaviour to a class.
 */
interface CallMarker
