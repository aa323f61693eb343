/*
 * Four log severities, ordered by declaration from DEBUG to ERROR.
 */
package com.obdenix.music.listentogether

enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
}
