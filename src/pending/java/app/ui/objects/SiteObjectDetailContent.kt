/*
 * Lays out the full site object detail screen: the header inside a rounded primary surface, a
 * scrollable tab row, then the body for the selected tab. tabIndex is the single source of which
 * tab is active. The tab row highlights it, the tab headers receive it, and the when block picks
 * the body from it. isLoading replaces only the body with a centred spinner, so the header and
 * tabs stay usable while data loads.
 */
package app.ui.objects

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.tabs.TabContentLambda
import app.ui.extra.SiteObjectExtraContent
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto

@Composable
fun SiteObjectDetailContent(isLoading: Boolean, siteObject: SiteObjectDetailDto, infoItems: List<Any?>, infoFlag: Boolean, infoText: String, onPhotoClick: (Any?) -> Unit, items: List<Any?>, itemsFlag: Boolean, onItemClick: (Any?) -> Unit, navController: NavHostController, onBackClick: () -> Unit, onMore: (() -> Unit)?, editState: MutableState<Boolean>, tabIndex: MutableIntState) {
    Column(modifier = Modifier.fillMaxSize()) {
        Surface(
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            color = MaterialTheme.colorScheme.primary
        ) { SiteObjectHeader(siteObject, onBackClick, onMore, editState) }
        // Reading tabIndex.intValue here and in the when block means any write to it recomposes
        // both the highlight and the body together.
        ScrollableTabRow(
            selectedTabIndex = tabIndex.intValue,
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.primary,
            edgePadding = 8.dp
        ) {
            // the tab headers are drawn by a shared lambda class
            TabContentLambda(tabIndex, siteObject, items, 26).invoke(currentComposer, 0)
        }
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            }
        } else {
            // Only indices 0 to 5 have bodies. Any other value leaves the area under the tabs
            // empty, with no error.
            when (tabIndex.intValue) {
                0 -> SiteObjectInfoTab(siteObject, infoItems, infoFlag, infoText)
                1 -> ActiveWorkersTab(siteObject.activeWorkers)
                2 -> RecentPhotosTab(siteObject.recentPhotos, onPhotoClick)
                3 -> ReportsTab(siteObject.reports)
                4 -> ObjectItemsTab(items, itemsFlag, onItemClick)
                // The extra tab receives the object's id as a string together with navController,
                // so that tab can navigate away on its own.
                5 -> SiteObjectExtraContent(siteObject.id.toString(), navController)
            }
        }
    }
}
