/*
 * Handles notification action broadcasts by dismissing the tapped notification and forwarding one
 * of four decisions to the shared ListenTogetherClient. Each tap fetches the client singleton,
 * cancels the notification, matches the intent action, reads the needed id extra, and calls the
 * client on a background coroutine.
 */
package com.obdenix.music.listentogether

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * BroadcastReceiver for handling Listen Together notification action button taps.
 */
class ListenTogetherActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Without a client instance this returns before cancelling, so the notification stays
        // visible.
        val client = ListenTogetherClient.getInstance() ?: return
        // A missing extra falls back to id 0, which is then cancelled.
        val notifId = intent.getIntExtra("extra_notification_id", 0)

        // Cancel the notification immediately on tap
        NotificationManagerCompat.from(context).cancel(notifId)

        // Unmatched actions do nothing beyond the cancellation above.
        when (intent.action) {
            "com.obdenix.music.LISTEN_TOGETHER_APPROVE_SUGGESTION" -> {
                // A missing id returns after the notification is already gone.
                val suggestionId = intent.getStringExtra("extra_suggestion_id") ?: return
                // Runs off the main thread where onReceive executes; nothing awaits or cancels
                // this coroutine.
                CoroutineScope(Dispatchers.IO).launch { client.approveSuggestion(suggestionId) }
            }
            "com.obdenix.music.LISTEN_TOGETHER_REJECT_SUGGESTION" -> {
                val suggestionId = intent.getStringExtra("extra_suggestion_id") ?: return
                CoroutineScope(Dispatchers.IO).launch { client.rejectSuggestion(suggestionId, null) }
            }
            "com.obdenix.music.LISTEN_TOGETHER_APPROVE_JOIN" -> {
                val userId = intent.getStringExtra("extra_user_id") ?: return
                CoroutineScope(Dispatchers.IO).launch { client.approveJoin(userId) }
            }
            "com.obdenix.music.LISTEN_TOGETHER_REJECT_JOIN" -> {
                val userId = intent.getStringExtra("extra_user_id") ?: return
                CoroutineScope(Dispatchers.IO).launch { client.rejectJoin(userId, null) }
            }
        }
    }
}
