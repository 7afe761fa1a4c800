/*
 * Picks what the installer detail screen shows from the current InstallerDetailUiState: a spinner,
 * an error panel with a retry button, or the detail list. The detail list is built from three
 * parts in a fixed order: the member card, the tab header from detailSection, and the tab rows
 * from detailItems. Both extensions get the same selectedTab value. A caller that changes
 * selectedTab elsewhere therefore swaps the header and the rows together.
 */
package app.foreman.installerdetail

import app.theme.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.foreman.installerdetail.InstallerDetailViewModel

@Composable
fun InstallerDetailContent(
    paddingValues: PaddingValues,
    uiState: State<InstallerDetailUiState>,
    viewModel: InstallerDetailViewModel,
    installerId: String,
    selectedTab: MutableState<Int>,
) {
    // The outer Box applies the Scaffold-style padding once, so every branch below starts inside
    // it.
    Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues)
    ) {
        // The branches are checked in order. isLoading wins even if error or detail is also set,
        // and error wins over detail. If none of the three holds, the Box stays empty.
        when {
            uiState.value.isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = AppColors.primary)
                }
            }

            // The error panel is centred in the screen with 32dp padding and shows an icon, the
            // message and a retry button, each separated by 16dp.
            uiState.value.error != null -> {
                Column(
                    modifier = Modifier.fillMaxSize().padding(32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        imageVector = Icons.Default.Error,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = MaterialTheme.colorScheme.error,
                    )
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = uiState.value.error ?: "Ошибка",
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.error,
                    )
                    Spacer(Modifier.height(16.dp))
                    // Retry calls loadInstallerDetail again with the same installerId that this
                    // screen received.
                    Button(onClick = { viewModel.loadInstallerDetail(installerId) }) {
                        Text("Повторить")
                    }
                }
            }

            uiState.value.detail != null -> {
                // The !! holds only because the branch condition has just checked detail for null
                // on the same state value.
                val detail = uiState.value.detail!!
                val member = detail.member

                // Список с информацией о сотруднике, фотографиями и сменами
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The member card is a single item at the top, so it stays first whichever tab
                    // is selected.
                    item { ForemanTeamMemberCard(member) }
                    // The header goes before the rows, so a tab's count title always sits directly
                    // above its content.
                    detailSection(selectedTab.value, detail)
                    detailItems(selectedTab.value, detail)
                }
            }
        }
    }
}
