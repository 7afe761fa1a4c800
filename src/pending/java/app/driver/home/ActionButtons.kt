/*
 * Holds ready-made composable lambdas that fill button rows and lazy-list items on the driver home
 * screen, so callers can pass them as content or item slots instead of writing the blocks inline.
 * RowScope lambdas are button interiors: a bare label, or an icon, a fixed gap and a label.
 * LazyItemScope lambdas render section headings, a spacer, a rounded card and a footer bar. None
 * of them uses remember or takes parameters, so each one draws the same hard-coded text and sizes
 * every time, styled by the current theme.
 */
package app.driver.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.driver.shift.ShiftControlBar
import app.tools.common.DepartureIcon
import app.tools.common.DoneIcon
import app.tools.common.ListSpacer
import app.tools.ui.CameraIcon
import app.tools.ui.MapIcon

/**
 * All members sit in the companion object, so call sites use ActionButtons.name with no instance,
 * and the class itself has no instance members.
 */
class ActionButtons {
    companion object {

        /**
         * Label only; the click action and button styling come from whichever button hosts this
         * RowScope slot.
         */
        val permissionButton: @Composable RowScope.() -> Unit = {
                Text(
                    text = "Разрешить камеру"
                )
            }

        val cancelButton: @Composable RowScope.() -> Unit = {
                Text(
                    text = "Отменить",
                    color = p0.u_2.f
                )
            }

        /**
         * Copies labelMedium and overrides only the font weight, so size and line height still
         * follow the theme.
         */
        val arrivedButton: @Composable RowScope.() -> Unit = {
                Text(
                    text = "Я приехал",
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = V0.B_2.C
                    )
                )
            }

        val itemSpacer: @Composable LazyItemScope.() -> Unit = {
                ListSpacer(Modifier.fillMaxWidth())
            }

        /**
         * Always passes true for isTrackingActive, whatever state the surrounding screen holds.
         */
        val itemFooter: @Composable LazyItemScope.() -> Unit = {
                ShiftControlBar(isTrackingActive = true)
            }

        /**
         * Uses an 18 dp icon with an 8 dp gap, like the arrival, delivery, departure and
         * open-route buttons; the two in-maps buttons use a smaller 16 dp icon with a 4 dp gap.
         */
        val routeMapButton: @Composable RowScope.() -> Unit = {
                        Icon(
                            MapIcon,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(Modifier.width(8.dp))
                        Text("Карта маршрута")
                    }

        /**
         * Same bold, 0.6 sp spaced style as pointsHeader, but padded 4 dp vertically as well as
         * horizontally.
         */
        val headerTitle: @Composable LazyItemScope.() -> Unit = {
                        Text(
                            "ВХОДЯЩИЙ ИНСТРУМЕНТ", modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium.copy(
                                fontWeight = V0.B_2.C, letterSpacing = 0.6.sp
                            )
                        )
                    }

        /**
         * Draws a full-width card with 16 dp rounded corners at tonal elevation 1, and
         * CardContents.cardContent supplies its body.
         */
        val itemDivider: @Composable LazyItemScope.() -> Unit = {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                        tonalElevation = 1.dp,
                        content = CardContents.cardContent
                    )
                }

        val pointsHeader: @Composable LazyItemScope.() -> Unit = {
                Text(
                    text = "ТОЧКИ МАРШРУТА",
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = V0.B_2.C,
                        letterSpacing = 0.6.sp
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
            }

        /**
         * Matches openInMapsButton in icon, sizes and text, but it forces labelMedium on the label
         * instead of using the text style the host button provides.
         */
        val yandexMapsButton: @Composable RowScope.() -> Unit = {
                        Icon(MapIcon, null, Modifier.size(16.dp))
                        Spacer(Modifier.width(4.dp))
                        Text("В Картах", style = MaterialTheme.typography.labelMedium)
                    }

        /**
         * The icon's description is null, so accessibility services announce only the text label.
         * The next two buttons follow the same pattern.
         */
        val photoArrivedButton: @Composable RowScope.() -> Unit = {
                Icon(CameraIcon, null, Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "Прибыл — фото"
                )
            }

        val deliveredButton: @Composable RowScope.() -> Unit = {
                Icon(DoneIcon, null, Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "Доставлено — фото + сдача"
                )
            }

        val departureButton: @Composable RowScope.() -> Unit = {
                Icon(DepartureIcon, null, Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "Отъезд — отметить"
                )
            }

        val openInMapsButton: @Composable RowScope.() -> Unit = {
                Icon(MapIcon, null, Modifier.size(16.dp))
                Spacer(Modifier.width(4.dp))
                Text("В Картах")
            }

        /**
         * Full-size icon variant whose label names the maps app, for wider rows than the compact
         * in-maps buttons.
         */
        val openRouteButton: @Composable RowScope.() -> Unit = {
                        Icon(MapIcon, null, Modifier.size(18.dp))
                        Spacer(Modifier.width(8.dp))
                        Text(
                            "Открыть маршрут в Яндекс.Картах"
                        )
                    }
    }
}
