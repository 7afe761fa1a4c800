/*
 * Marker interface that adds no members of its own to KeyHandler.
 */
package app.common

import app.input.KeyHandler

interface AppMarker : KeyHandler
