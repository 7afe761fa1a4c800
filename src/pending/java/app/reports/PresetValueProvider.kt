/*
 * Sends one fixed preset value to onResult when invoked, with the value chosen by index. The
 * presets include two Double amounts, a default set and filter, fixed strings, small Int values,
 * two kinds of photo filter and Boolean false. Indices 4, 6 and 20 send null. Index 5 also changes
 * the object it has just sent, after onResult returns. Any index outside 0 to 27 sends an empty
 * string.
 */
package app.reports

import app.curator.photos.CuratorPhotoFilter
import app.foreman.photos.PhotoStatusFilter

internal class PresetValueProvider(
    private val index: Int,
    private val onResult: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                // Indices 0 and 1 send Double literals, not Ints, so a receiver that casts to
                // Double gets 500.0 or 600.0.
                onResult(500.0)
            }

            1 -> {
                onResult(600.0)
            }

            2 -> {
                onResult(ApiResponse.defaultSet)
            }

            3 -> {
                onResult(ApiResponse.defaultFilter)
            }

            4 -> {
                onResult(null)
            }

            5 -> {
                onResult(H0.g0_2.B0)
                // The field is read again after onResult returns, so the new Q is set on whatever
                // object H0.g0_2.B0 holds at that point.
                val layerScope = H0.g0_2.B0
                // Recompute the outline from the values the callback set
                layerScope.Q =
                    layerScope.I.g(
                        layerScope.M,
                        layerScope.O,
                        layerScope.N
                    )
            }

            6 -> {
                onResult(null)
            }

            7 -> {
                onResult("foreman")
            }

            8 -> {
                onResult("coordinator")
            }

            9 -> {
                onResult("installer")
            }

            10 -> {
                // Indices 10 and 11 differ only in the argument passed to Q.i2_2, which is 1 for
                // index 10 and 0 for index 11.
                onResult(Q.i2_2(1))
            }

            11 -> {
                onResult(Q.i2_2(0))
            }

            12 -> {
                onResult(false)
            }

            13 -> {
                // Indices 13 to 16 send 2, 1, 5 and 3. The values do not follow the order of the
                // indices.
                onResult(2)
            }

            14 -> {
                onResult(1)
            }

            15 -> {
                onResult(5)
            }

            16 -> {
                onResult(3)
            }

            17 -> {
                // Indices 17 to 19 send CuratorPhotoFilter values, while 24 to 27 send
                // PhotoStatusFilter values, so each receiver must expect the type that matches its
                // range.
                onResult(CuratorPhotoFilter.ALL)
            }

            18 -> {
                onResult(CuratorPhotoFilter.REJECTED)
            }

            19 -> {
                onResult(CuratorPhotoFilter.APPROVED)
            }

            20 -> {
                onResult(null)
            }

            21 -> {
                // Indices 21 to 23 send fixed strings that receivers compare by exact text.
                onResult("arrival")
            }

            22 -> {
                onResult("delivery_complete")
            }

            23 -> {
                onResult("departure")
            }

            24 -> {
                onResult(PhotoStatusFilter.ALL)
            }

            25 -> {
                onResult(PhotoStatusFilter.APPROVED)
            }

            26 -> {
                onResult(PhotoStatusFilter.PENDING)
            }

            27 -> {
                onResult(PhotoStatusFilter.REJECTED)
            }

            else -> {
                onResult("")
            }
        }
    }
}
