/*
 * A singleton no-op function over HttpRequestBuilder, the default block of the client's get, so
 * requests without extra settings need no new lambda.
 */
package com.obdenix.spotify

import io.ktor.client.request.HttpRequestBuilder

/**
 * One shared stateless instance, passable wherever a request-builder function is expected.
 */
object EmptyRequestBlock : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        // Default request block: adds no extra configuration.
    }
}
