/*
 * Reports a failure by setting the message as the status, then raising the error flag.
 */
package com.obdenix.music.ui.screens

internal fun extractAndFetchTokenReportError(
    setStatus: (String) -> Unit,
    errorMsg: String,
    setError: (Boolean) -> Unit
) {
    setStatus(errorMsg)
    setError(true)
}
