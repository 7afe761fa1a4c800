/*
 * Renders the user-detail screen from one snapshot of the state: a centred spinner while loading,
 * the user info section once details exist, or a not-found message otherwise. The info section
 * gets callback objects built here around the navigator, view model and userId, so photo
 * navigation, load-more requests, report clicks and the shift-admin link go back to those objects
 * without this function handling them.
 */
package curator.userdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cabinet.AppNavGraph
import app.tools.ui.notFoundIcon
import j2.y_2
import com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel

@Composable
fun UserDetailContent2(
    stateFlow: State<SerialUtils>,
    navigator: y_2,
    viewModel: CuratorUserDetailViewModel,
    userId: String
) {
    val state = stateFlow.value
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Branches are tested in order, so when isLoading and userDetail are both set the spinner
        // is shown instead of the details.
        when {
            state.isLoading -> {
                // Box-scope align centres the spinner even though the Box aligns its content
                // TopStart.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.primary
                )
            }
            state.userDetail != null -> {
                val user = state.userDetail
                // UserDetailNavigator reads stateFlow again at click time rather than this
                // snapshot, and its non-null assertion on userDetail throws if the details have
                // become null by then.
                UserInfoSection(
                    user = user,
                    teamMembers = state.teamMembers,
                    hasTeamMembers = state.hasTeamMembers,
                    photos = state.photos,
                    hasPhotos = state.hasPhotos,
                    reports = state.reports,
                    hasReports = state.hasReports,
                    onNavigateToPhotos = AppNavGraph(navigator, 23),
                    onLoadMorePhotos = ErrorCallback(viewModel, 6),
                    onLoadMoreReports = ErrorCallback(viewModel, 7),
                    onNavigateToCyraFen = UserDetailNavigator(navigator, stateFlow),
                    onReportClick = ReportFeedbackLambda(viewModel, userId, 1)
                )
            }
            else -> {
                // Reached whenever loading is false and no user detail is present.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // With a null contentDescription, accessibility services announce only the
                    // text below the icon.
                    Icon(
                        imageVector = notFoundIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "Пользователь не найден",
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }
    }
}
