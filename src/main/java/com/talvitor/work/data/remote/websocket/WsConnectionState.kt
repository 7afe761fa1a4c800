/*
 * Enum of the three states a websocket connection can report.
 */
package com.talvitor.work.data.remote.websocket

enum class WsConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
}
