/*
 * Declares no members, so it serves only as a type for implementers.
 */
package app.work.repository

interface PhotoCallback
