/*
 * Extends KeyHandler with separate key-down and key-up callbacks that each take an Android
 * KeyEvent and return a Boolean.
 */
package app.ui.util

import android.view.KeyEvent
import H0.KeyHandler

interface KeyEventListener : KeyHandler {
  fun onKeyDown(event: KeyEvent): Boolean
  fun onKeyUp(event: KeyEvent): Boolean
}
