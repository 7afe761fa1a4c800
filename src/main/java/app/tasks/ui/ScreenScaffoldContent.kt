/*
 * Two overloads build the body lambda for a scaffold that supplies PaddingValues. Each reads a
 * loading flag inside the lambda, so a change to that state updates isRefreshing on recomposition.
 * Each wraps its content in a PullToRefreshBox that fills the available size and is inset by the
 * scaffold padding. The refresh action is built with code 1, and the content is either the tasks
 * tab body or the photo gallery body.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.gallery.screen.GalleryActionCallback
import app.gallery.screen.PhotoGalleryScreenContent
import com.talvitor.work.presentation.screens.gallery.PhotoGalleryViewModel
import com.talvitor.work.presentation.screens.tasks.TasksViewModel

/**
 * In the tasks variant the refresh action is TasksViewModelAction over tasksModel, and the
 * caller's modifier is extended rather than replaced, so modifiers the caller passes still apply.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun ScreenScaffoldContent(
    modifier: Modifier,
    loadingState: MutableState<Boolean>,
    tasksModel: TasksViewModel,
    listItems: List<*>,
    pendingState: MutableState<TasksUiState>,
    paddingState: MutableIntState,
    tabItems: List<String>
): @Composable (PaddingValues) -> Unit = { padding ->
    val loading = loadingState.value
    PullToRefreshBox(
        isRefreshing = loading,
        onRefresh = TasksViewModelAction(tasksModel, 1),
        modifier = modifier.fillMaxSize().padding(padding),
        content = TasksRefreshContent(tasksModel, listItems, pendingState, paddingState, tabItems)
    )
}

/**
 * In the gallery variant a fresh Modifier is used, and the pending, selection, navigation and
 * padding state holders pass unchanged to PhotoGalleryScreenContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun ScreenScaffoldContent(
    loadingState: MutableState<Boolean>,
    photoModel: PhotoGalleryViewModel,
    pendingState: MutableState<Boolean>,
    selectionState: MutableState<Boolean>,
    navController: NavHostController,
    state: MutableState<Int>,
    paddingState: MutableState<*>
): @Composable (PaddingValues) -> Unit = { padding ->
    val loading = loadingState.value
    val callback = GalleryActionCallback(photoModel, 1)
    val modifier = Modifier.fillMaxSize().padding(padding)
    PullToRefreshBox(
        isRefreshing = loading,
        onRefresh = callback,
        modifier = modifier,
        content = PhotoGalleryScreenContent(
            pendingState,
            photoModel,
            selectionState,
            navController,
            state,
            paddingState
        )
    )
}
