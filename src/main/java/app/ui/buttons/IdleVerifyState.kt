/*
 * Bundles a loading flag with an optional idle-verify result or error.
 */
package app.ui.buttons

import com.talvitor.work.data.models.AiIdleVerifyResponse

data class IdleVerifyState(val loading: Boolean, val result: AiIdleVerifyResponse? = null, val error: String? = null)
