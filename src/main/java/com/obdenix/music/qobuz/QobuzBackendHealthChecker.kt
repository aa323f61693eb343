/*
 * Probes each configured Qobuz backend's health endpoint in parallel, one async check per URL from
 * QobuzBackends, and turns every outcome into a Result instead of an exception.
 */
package com.obdenix.music.qobuz

import io.ktor.client.request.get
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.cancellation.CancellationException

object QobuzBackendHealthChecker {
    data class Result(
        val baseUrl: String,
        val ok: Boolean,
        val latencyMs: Long?,
        val error: String?,
    )

    /** Checks every backend at once; one result each, in setting order. A failing backend is a result, not a throw. */
    suspend fun checkAll(): List<Result> = coroutineScope {
        QobuzBackends.urls().map { async { check(it) } }.awaitAll()
    }

    private suspend fun check(url: String): Result {
        val start = System.nanoTime()
        return try {
            withTimeout(HEALTH_TIMEOUT_MS) { QobuzBackends.client.get("$url/health") }
            Result(url, true, (System.nanoTime() - start) / 1_000_000, null)
        } catch (e: Exception) {
            // Outer cancellation is rethrown so the surrounding scope can stop; only this check's
            // own 5 s timeout becomes a failed Result. The shared client's expectSuccess makes a
            // non-2xx reply throw as well, so that also ends up here as a failed result.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            Result(url, false, null, e.message ?: e.javaClass.simpleName)
        }
    }

    private const val HEALTH_TIMEOUT_MS = 5_000L
}
