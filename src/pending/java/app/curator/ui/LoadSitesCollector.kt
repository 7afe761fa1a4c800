package app.curator.ui

import com.talvitor.work.presentation.screens.curator.CuratorViewModel

internal suspend fun loadSitesCollector(model: CuratorViewModel) {
    // Returns without collecting if no store or keysetHandle is set yet.
    val store = model.job ?: return
    val keys = store.keysetHandle ?: return
    // The sites flow never completes; this suspends until the scope is cancelled.
    keys.collect(SitesCollector(model, 4))
}
