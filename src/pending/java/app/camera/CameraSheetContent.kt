/*
 * Composable sheet content that reads the camera-ready flag and the error text on each call. It
 * passes them to CameraScreenKt.cameraContent. It also passes dispatch and action callbacks, built
 * from the captured scope, source, view model, context, label and number.
 */
package app.camera

import app.wallet.ui.DispatchLambda
import app.ui.buttons.ActionLambda
import Q.Y_2
import com.talvitor.work.presentation.screens.camera.CameraViewModel
import android.content.Context

class CameraSheetContent(
    val scope: N6.I_2,
    val source: Y_2,
    val cameraReady: W.l0_2<Boolean>,
    val errorText: W.l0_2<String?>,
    val context: Context,
    val viewModel: CameraViewModel,
    val number: Int?,
    val label: String
) : kotlin.jvm.functions.Function3<B.E_2, W.o_2, Int, Unit> {
    override fun invoke(p1: B.E_2, p2: W.o_2, p3: Int) {
        // Nothing changed: let the composer skip this group
        if ((p3 and 0x51) == 16 && (p2 as W.s_2).F()) {
            app.support.U()
            return
        }
        val isReady = cameraReady.value
        val cameraError = errorText.value
        // A new DispatchLambda and ActionLambda are created on every call, so these callbacks are
        // not kept between recompositions.
        CameraScreenKt.cameraContent(
            viewModel,
            isReady,
            cameraError,
            DispatchLambda(7, scope, source),
            ActionLambda(viewModel, context, label, number, 10),
            p2,
            8
        )
    }
}
