/*
 * Passes its arguments straight to SiteObjectDetailScreen and adds no state or layout of its own.
 * The arguments are positional and the list has several Booleans and several lambdas in a row, so
 * moving one parameter can silently swap flags or handlers without a compile error.
 */
package app.ui.objects

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto

@Composable
fun SiteObjectDetailWrapper(siteObject: SiteObjectDetailDto, isLoading: Boolean, onBackClick: () -> Unit, onSecondaryClick: () -> Unit, infoItems: List<Any?>, infoFlag: Boolean, infoText: String, items: List<Any?>, itemsFlag: Boolean, onPhotoClick: (Any?) -> Unit, onItemClick: (Any?) -> Unit, onEditClick: () -> Unit, navController: NavHostController, extraFlag: Boolean) {
    SiteObjectDetailScreen(siteObject, isLoading, onBackClick, onSecondaryClick, infoItems, infoFlag, infoText, items, itemsFlag, onPhotoClick, onItemClick, onEditClick, navController, extraFlag)
}
