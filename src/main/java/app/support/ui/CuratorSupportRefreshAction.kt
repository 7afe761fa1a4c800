/*
 * Wraps a view model as a no-argument function object; each invocation calls its refresh().
 */
package app.support.ui

import com.talvitor.work.presentation.screens.curator.support.CuratorSupportViewModel

private class CuratorSupportRefreshAction(
    private val viewModel: CuratorSupportViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
