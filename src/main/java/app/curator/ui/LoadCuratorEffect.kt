/*
 * Closes the given drawer, suspending until its closing animation finishes.
 */
package app.curator.ui

import androidx.compose.material3.DrawerState

private suspend fun LoadCuratorEffect(store: DrawerState) {
    store.close()
}
