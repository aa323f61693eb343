package com.obdenix.music.eq

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EqualizerService @Inject constructor()
