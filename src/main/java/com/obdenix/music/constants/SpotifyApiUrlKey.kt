package com.obdenix.music.constants

import androidx.datastore.preferences.core.stringPreferencesKey

/** Base URL of the Spotify Web API, up to and with /v1; unset means the public service. */
val spotifyApiUrlKey = stringPreferencesKey("spotifyApiUrl")
