/*
 * Row content that draws only a fixed back label, using nothing from its RowScope or other
 * arguments.
 */
package app.update.gate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

object ConsentCheckboxContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        it: RowScope,
        composer: Composer,
        maskParam: Int,
    ) {
        Text("Назад")
    }
}
