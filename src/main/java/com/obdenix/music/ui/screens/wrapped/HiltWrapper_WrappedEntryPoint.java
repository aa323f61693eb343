/*
 * Declares no members of its own and only exposes WrappedEntryPoint's methods under this interface
 * type.
 */
package com.obdenix.music.ui.screens.wrapped;

public interface HiltWrapper_WrappedEntryPoint extends WrappedEntryPoint {
}
