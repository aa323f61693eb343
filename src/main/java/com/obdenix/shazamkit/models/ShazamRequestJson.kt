/*
 * Serializable request model grouping a geolocation, an audio signature and timestamps, encoded
 * and decoded through kotlinx.serialization.
 */
package com.obdenix.shazamkit.models

import kotlinx.serialization.Serializable

@Serializable
public data class ShazamRequestJson(
  val geolocation: Geolocation,
  val signature: Signature,
  val timestamp: Long,
  val timezone: String,
) {
  @Serializable
  public data class Geolocation(val altitude: Double, val latitude: Double, val longitude: Double)

  /**
   * The signature has its own timestamp, separate from the request-level one.
   */
  @Serializable public data class Signature(val samplems: Long, val timestamp: Long, val uri: String)
}
