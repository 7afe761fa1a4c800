/*
 * Sealed hierarchy of websocket events, so an exhaustive `when` needs no else branch: message
 * events carry the thread id and raw message JSON, Read and Typing name a user, ThreadUpdated
 * names only a thread, and two singletons mark connection changes.
 */
package com.talvitor.work.data.remote.websocket

import kotlinx.serialization.json.JsonObject

public sealed class WsEvent {

    public data class NewMessage(
        val threadId: String,
        val messageJson: JsonObject,
    ) : WsEvent()

    public data class MessageEdited(
        val threadId: String,
        val messageJson: JsonObject,
    ) : WsEvent()

    public data class Read(
        val threadId: String,
        val userId: String,
    ) : WsEvent()

    public data class Typing(
        val threadId: String,
        val userId: String,
        val userName: String,
    ) : WsEvent()

    public data class ThreadUpdated(
        val threadId: String,
    ) : WsEvent()

    public object Connected : WsEvent()

    public object Disconnected : WsEvent()
}
