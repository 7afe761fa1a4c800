package com.talvitor.work.data.remote.websocket

import app.network.BaseUrl
import app.session.TokenManager
import com.talvitor.work.data.models.MessengerMessageDTO
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The messenger's live channel: one OkHttp WebSocket to `<base URL>messenger/ws`, signed with the
 * user's bearer token, open while at least one screen holds it ([acquire]/[release]). The server
 * sends JSON events `{"type": "message", "message": {...}}` for each new message of the user's
 * threads; they come out of [newMessage]. A dropped socket is opened again after 5 s while held;
 * [connected] tells the screens whether to fall back to their periodic refresh.
 */
class MessengerWebSocket(private val tokenManager: TokenManager, private val json: Json) {
    private val client = OkHttpClient.Builder().pingInterval(25, TimeUnit.SECONDS).build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected.asStateFlow()

    /** The socket's state as the thread list's refresh loop reads it. */
    private val _connectionState = MutableStateFlow(WsConnectionState.DISCONNECTED)

    @get:JvmName("connectionStateFlow")
    val connectionState: StateFlow<WsConnectionState> = _connectionState.asStateFlow()

    fun getConnectionState(): StateFlow<WsConnectionState> = connectionState

    private fun toWsEvent(event: JsonObject): WsEvent? {
        fun str(key: String) = event[key]?.jsonPrimitive?.contentOrNull
        val message = event["message"] as? JsonObject
        val threadId = str("thread_id") ?: message?.get("thread_id")?.jsonPrimitive?.contentOrNull ?: return null
        return when (str("type")) {
            "message" -> message?.let { WsEvent.NewMessage(threadId, it) }
            "message_edited" -> message?.let { WsEvent.MessageEdited(threadId, it) }
            "read" -> str("user_id")?.let { WsEvent.Read(threadId, it) }
            "typing" -> str("user_id")?.let { WsEvent.Typing(threadId, it, str("user_name") ?: "") }
            "thread_updated" -> WsEvent.ThreadUpdated(threadId)
            else -> null
        }
    }

    /** Tells the others in [threadId] that this user has read it. */
    fun sendRead(threadId: String) {
        socket?.send(buildJsonObject { put("type", "read"); put("thread_id", threadId) }.toString())
    }

    /** Tells the others in [threadId] that this user is typing. */
    fun sendTyping(threadId: String) {
        socket?.send(buildJsonObject { put("type", "typing"); put("thread_id", threadId) }.toString())
    }

    private val _newMessage = MutableSharedFlow<MessengerMessageDTO>(extraBufferCapacity = 64)
    val newMessage: SharedFlow<MessengerMessageDTO> = _newMessage.asSharedFlow()

    /** Every event the server sends (message, read, typing …), as parsed JSON. */
    private val _events = MutableSharedFlow<JsonObject>(extraBufferCapacity = 64)
    val events: SharedFlow<JsonObject> = _events.asSharedFlow()

    /** The events as [WsEvent]s: messages (new and edited), read marks, typing, thread changes, (re)connects. */
    val wsEvents: Flow<WsEvent> = merge(
        events.mapNotNull { toWsEvent(it) },
        _connected.filter { it }.map { WsEvent.Connected },
    )


    private var holders = 0
    private var socket: WebSocket? = null
    private var reconnect: Job? = null

    @Synchronized
    fun acquire() {
        holders++
        if (holders == 1) connect()
    }

    @Synchronized
    fun release() {
        if (holders == 0) return
        holders--
        if (holders == 0) {
            reconnect?.cancel()
            socket?.close(1000, null)
            socket = null
            _connected.value = false
            _connectionState.value = WsConnectionState.DISCONNECTED
        }
    }

    @Synchronized
    private fun connect() {
        val token = tokenManager.getToken() ?: return
        val request = Request.Builder()
            .url(BaseUrl.current() + "messenger/ws")
            .header("Authorization", "Bearer $token")
            .build()
        _connectionState.value = WsConnectionState.CONNECTING
        socket = client.newWebSocket(request, Listener())
    }

    @Synchronized
    private fun dropped(ws: WebSocket) {
        if (socket !== ws) return
        socket = null
        _connected.value = false
        _connectionState.value = WsConnectionState.DISCONNECTED
        if (holders > 0) {
            reconnect?.cancel()
            reconnect = scope.launch {
                delay(5_000)
                synchronized(this@MessengerWebSocket) { if (holders > 0 && socket == null) connect() }
            }
        }
    }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@MessengerWebSocket) {
                if (socket !== webSocket) return
                _connected.value = true
                _connectionState.value = WsConnectionState.CONNECTED
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val event = try { json.parseToJsonElement(text).jsonObject } catch (e: Exception) { return }
            _events.tryEmit(event)
            if (event["type"]?.jsonPrimitive?.content == "message") {
                val message = event["message"] ?: return
                try {
                    _newMessage.tryEmit(json.decodeFromJsonElement(MessengerMessageDTO.serializer(), message))
                } catch (e: Exception) {
                    // An event this version cannot read is skipped.
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = dropped(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = dropped(webSocket)
    }
}
