/*
 * A dialog that converts lyric timestamps both ways. convertTime parses and formats, and
 * TimeTransfer keeps the input and the last result in saveable state. Below the field it shows
 * either the converted text or the invalid-input message.
 */
package com.obdenix.music.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdenix.music.R
import java.util.Locale

/**
 * Converts between a lyrics timestamp and milliseconds: "m:ss", "m:ss.xx" or "m:ss.xxx" gives
 * milliseconds, a whole number of milliseconds gives "mm:ss.xx". Null when [input] is neither.
 */
internal fun convertTime(input: String): String? {
    val text = input.trim()
    // A non-empty run of digits is read as milliseconds; a digit string too long for a Long gives
    // null.
    if (text.all { it.isDigit() } && text.isNotEmpty()) {
        val ms = text.toLongOrNull() ?: return null
        // Minutes, seconds, then hundredths truncated from the milliseconds: 83456 gives 01:23.45.
        // Minutes widen past two digits, so 6000000 gives 100:00.00.
        return String.format(Locale.ROOT, "%02d:%02d.%02d", ms / 60_000, ms / 1000 % 60, ms % 1000 / 10)
    }
    // The seconds must be 00 to 59, written with two digits, and the fraction must have one to
    // three digits. Anything else gives null, the empty string included.
    val (minutes, seconds, fraction) = Regex("""(\d+):([0-5]\d)(?:\.(\d{1,3}))?""").matchEntire(text)?.destructured ?: return null
    // The fraction is padded to milliseconds, and a missing one counts as 000: 1:23.4 gives 60000
    // + 23000 + 400 = 83400.
    val millis = minutes.toLong() * 60_000 + seconds.toLong() * 1000 + fraction.padEnd(3, '0').toLong()
    return "$millis ms"
}

/** The time transfer dialog: one field, converted by [convertTime] when Convert is pressed. */
@Composable
fun TimeTransfer(onDismiss: () -> Unit) {
    var input by rememberSaveable { mutableStateOf("") }
    var result by rememberSaveable { mutableStateOf<String?>(null) }
    val hint = stringResource(R.string.time_transfer_hint)
    val invalid = stringResource(R.string.time_transfer_invalid)
    val cancel = stringResource(android.R.string.cancel)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = ComposableSingletonsTimeTransferKt.title,
        text = {
            Column {
                // Editing clears the result, so it never sits beside text it was not computed
                // from.
                OutlinedTextField(input, { input = it; result = null }, label = { Text(hint) }, singleLine = true)
                result?.let { Text(it, Modifier.padding(top = 8.dp)) }
            }
        },
        confirmButton = {
            Button(onClick = { result = convertTime(input) ?: invalid }, content = ComposableSingletonsTimeTransferKt.convertButtonLabel)
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(cancel) } },
    )
}
