/*
 * Contract for preparing a download from a chat item and receiving download events.
 */
package app.offline

import android.content.Context
import androidx.media3.exoplayer.offline.a_2
import app.chat.ChatItem
import app.events.DownloadEvent

interface DownloadCallback {
    fun prepareDownload(context: Context, request: a_2, item: ChatItem)
    fun onEvent(event: DownloadEvent)
}
