/*
 * A suspending callback that reads field a of the given scaffold state and awaits its f() call.
 */
package app.camera

import Q.Y_2

class CameraReadyAwaiter(
    val scaffoldState: Y_2
) : suspend (N6.I_2) -> Unit {
    override suspend fun invoke(p1: N6.I_2) {
        val sheetState = scaffoldState.a
        sheetState.f()
    }
}
