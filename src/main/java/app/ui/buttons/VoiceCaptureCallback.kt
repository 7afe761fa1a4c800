package app.ui.buttons

import com.talvitor.work.presentation.components.VoiceCaptureViewModel
import kotlin.jvm.internal.Lambda

// Stops voice capture on the given view model; both kinds do the same.
class VoiceCaptureCallback(
    @JvmField val model: VoiceCaptureViewModel,
    @JvmField val kind: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Every kind, including values other than 0, ends in stopCapture(), so kind never changes
        // behaviour.
        when (this.kind) {
            0 -> this.model.stopCapture()
            else -> this.model.stopCapture()
        }
    }
}
