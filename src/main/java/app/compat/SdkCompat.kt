/*
 * Answers build-version questions, comparing preview codenames when the numeric SDK level is just
 * below Tiramisu. On first use of the object, the init block passes version codes to
 * AnalysisState.allow on R or newer.
 */
package app.compat

import android.os.Build

/**
 * Build version checks, including checks against pre-release codenames.
 */
object SdkCompat {
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AnalysisState.allow(Build.VERSION_CODES.R)
            AnalysisState.allow(Build.VERSION_CODES.S)
            AnalysisState.allow(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AnalysisState.allow(1000000)
        }
    }

    const val FLAG_NONE: Int = 0

    fun isTiramisuOrNewer(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            // At this level the numeric code alone cannot settle the question, so the codename
            // comparison decides.
            return isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME)
        }
        return false
    }

    fun isCodenameAtLeast(targetCodename: String, deviceCodename: String): Boolean {
        if ("REL" == deviceCodename) return false
        // Case-insensitive lexicographic order: "Tiramisu" against "TIRAMISU" gives 0, so true,
        // while "S" sorts before "T", so false.
        return deviceCodename.uppercase().compareTo(targetCodename.uppercase()) >= 0
    }
}
