package app.tools.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.talvitor.work.presentation.screens.tools.ObjectToolsTabViewModel

/** Загружает данные вкладки для объекта при смене siteObjectId. */
@Composable
internal fun ObjectToolsTabLoader(viewModel: ObjectToolsTabViewModel, siteObjectId: String) {
    // Runs on first composition and again only when siteObjectId changes, not on every
    // recomposition.
    LaunchedEffect(siteObjectId) { viewModel.load(siteObjectId) }
}
