/*
 * Draws a titled icon in one of three styles chosen by variant: IconBadge for 0, IconChip for 1,
 * and for any other value an icon that gains a count badge only when count is positive. The
 * secondary constructor fixes variant at 2, so building with just a count, title and icon always
 * takes the badge-or-plain path. count is read only on that path.
 */
package app.toolkit

import androidx.compose.foundation.layout.size
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.tools.ui2.BadgeContent
import app.ui.objects.IconChip
import kotlin.jvm.functions.Function2

class ToolKitSectionContent(
    private val count: Int,
    private val variant: Int,
    private val title: String,
    private val icon: ImageVector,
) : Function2<Composer, Int, Unit> {

    constructor(
        count: Int,
        title: String,
        icon: ImageVector
    ) : this(count = count, variant = 2, title = title, icon = icon)

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> IconBadge(icon, title)
            1 -> IconChip(icon, title)
            else -> {
                // Show a counter badge only when there is something to count.
                if (count > 0) {
                    // For a count of 3, BadgeContent(3) is drawn over the icon. The title is the
                    // content description in both branches.
                    BadgedBox(
                        badge = { BadgeContent(count) },
                        content = { Icon(imageVector = icon, contentDescription = title) },
                    )
                } else {
                    // Only this unbadged icon sets an explicit 24 dp size; the badged icon keeps
                    // Icon's default.
                    Icon(
                        imageVector = icon,
                        contentDescription = title,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    }
}
