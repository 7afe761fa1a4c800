/*
 * Declares an empty marker interface that requires no members from implementers.
 */
package app.work.repository

interface TaskMarker
