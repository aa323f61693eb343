package com.obdenix.music.listentogether

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles network connectivity changes. When the network is restored and the client is
 * disconnected but has reconnection state, it triggers an immediate reconnection attempt.
 */
class NetworkChangeCollector(
    private val client: ListenTogetherClient,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The previous value is read before it is overwritten, so only real transitions act and
        // repeated emissions of the same value do nothing.
        val wasAvailable = client.isNetworkAvailable
        client.isNetworkAvailable = value

        if (value && !wasAvailable) {
            // Network restored
            client.log(LogLevel.INFO, "Network restored, checking if reconnection needed")
            // Check if we need to reconnect (have session/room state but disconnected)
            val needsReconnect =
                (
                    client._connectionState.value == ConnectionState.ERROR ||
                        client._connectionState.value == ConnectionState.DISCONNECTED
                ) &&
                    (
                        client.sessionToken != null ||
                            client._roomState.value != null ||
                            client.pendingAction != null
                    )

            // A connecting or connected client is left alone. Any one of token, room or pending
            // action is enough to reconnect.
            if (needsReconnect) {
                client.log(LogLevel.INFO, "Network restored, triggering reconnection")
                // Reset reconnect attempts for fresh start
                client.reconnectAttempts = 0
                client.connect()
            }
        } else if (!value && wasAvailable) {
            client.log(LogLevel.WARNING, "Network lost")
        }
    }
}
