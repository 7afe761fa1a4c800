package app.installer.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState

import com.talvitor.work.data.workers.PhotoUploadWorker

import app.photos.PhotoUploadScheduler

class ActionLambda : Function0<Unit> {

    val switchIndex: Int
    val phoneState: MutableState<Boolean>
    val context: Context

    /**
     * The scope argument is not stored. This constructor only selects the dial branch.
     */
    constructor(
        scope: ColumnScope,
        phoneState: MutableState<Boolean>,
        context: Context
    ) {
        switchIndex = 0
        this.phoneState = phoneState
        this.context = context
    }

    constructor(
        context: Context,
        phoneState: MutableState<Boolean>
    ) {
        switchIndex = 1
        this.context = context
        this.phoneState = phoneState
    }

    override fun invoke() {
        when (switchIndex) {
            0 -> {
                phoneState.value = false
                // Any failure from startActivity is swallowed, e.g. when no app handles the dial
                // intent. phoneState has already been set to false by then.
                runCatching {
                    context.startActivity(
                        Intent(
                            "android.intent.action.DIAL",
                            Uri.parse("tel:+10000000000")
                        )
                    )
                }
                return
            }

            else -> {
                // Both pause fields are reset before schedule is called, so the scheduler runs
                // with uploads unpaused.
                PhotoUploadWorker.pauseUntil = 0L
                PhotoUploadWorker.isPaused = false
                PhotoUploadScheduler.schedule(context)
                phoneState.value = false
                return
            }
        }
    }
}
