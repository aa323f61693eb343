/*
 * Lists the five states that a connection can report, including ERROR.
 */
package com.obdenix.music.listentogether

enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    ERROR,
}
