/*
 * Reads the saved user phone from the token manager's preferences. If a phone is found, it builds
 * a SiteStore over the private talvitor_sites preferences and stores it in model.job. It then
 * starts the site collector, which reads model.job.
 */
package app.curator.ui

import android.content.Context
import app.sites.SiteStore
import com.talvitor.work.presentation.screens.curator.CuratorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun loadUserSitesTask(model: CuratorViewModel, scope: CoroutineScope) {
    val phone = model.tokenManager.run {
        storage.getPreferences().getString("user_phone", null)
    }
    if (phone != null) {
        val prefs = model.context.getSharedPreferences("talvitor_sites", Context.MODE_PRIVATE)
        val store = SiteStore(phone, prefs, null, "curator")
        // This must be assigned before the launch, because loadSitesCollector returns at once when
        // model.job is null.
        model.job = store
        scope.launch { loadSitesCollector(model) }
    }
}
