/*
 * Maps a list position to a route card: index 0 draws RouteCard, and every other index draws
 * RouteCardAlt from JsonConverterFactory.
 */
package app.driver.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.util.JsonConverterFactory
import com.talvitor.work.data.remote.dto.driver.RouteFullDto

@Composable
internal fun LazyItemScope.RouteItemContent(route: RouteFullDto, index: Int) {
    if (index == 0) JsonConverterFactory.RouteCard(route)
    else            JsonConverterFactory.RouteCardAlt(route)
}
