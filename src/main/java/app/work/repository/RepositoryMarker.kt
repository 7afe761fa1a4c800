/*
 * An empty interface with no members, so implementing it adds no behavior.
 */
package app.work.repository

interface RepositoryMarker
