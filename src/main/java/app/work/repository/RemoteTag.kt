/*
 * Declares an empty marker interface that has no members to implement.
 */
package app.work.repository

interface RemoteTag
