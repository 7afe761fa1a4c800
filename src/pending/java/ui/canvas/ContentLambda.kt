package ui.canvas

import ui.components.WaveformComponents

class ContentLambda(
    val data: WaveformData?,
    val modifier: i0.o_2,
    val progress: Float,
    val activeColor: Long,
    val inactiveColor: Long,
    val barWidth: Float,
    val barSpacing: Float,
    val minBarHeight: Float,
    val height: Float,
    val changedFlags: Int,
    val defaults: Int,
    val switchIndex: Int
) : Function2<W.o_2, Int, Unit> {

    override fun invoke(composer: W.o_2, changed: Int) {
        // Both branches make the same call, so switchIndex does not change behaviour here.
        when (switchIndex) {
            0 -> {
                // Bit 1 is forced on in changedFlags before it goes through W.e_2.V. The other
                // bits pass unchanged.
                val updatedFlags = W.e_2.V(changedFlags or 1)
                WaveformComponents.Waveform(
                    data, modifier, progress, activeColor, inactiveColor,
                    barWidth, barSpacing, minBarHeight, height, composer, updatedFlags, defaults
                )
            }

            else -> {
                val updatedFlags = W.e_2.V(changedFlags or 1)
                WaveformComponents.Waveform(
                    data, modifier, progress, activeColor, inactiveColor,
                    barWidth, barSpacing, minBarHeight, height, composer, updatedFlags, defaults
                )
            }
        }
    }
}
