package com.obdenix.music.ui.screens

import com.obdenix.music.ui.component.MenuState
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to [MenuState.dismiss]. */
private class DismissMenuStateAction6(
    menuState: MenuState
) : FunctionReferenceImpl(
    0,
    menuState,
    MenuState::class.java,
    "dismiss",
    "dismiss()V",
    0
), () -> Unit {

    /**
     * Receiver is always the MenuState bound at construction, so this cast cannot fail before
     * dismiss runs.
     */
    override fun invoke() {
        (receiver as MenuState).dismiss()
    }
}
