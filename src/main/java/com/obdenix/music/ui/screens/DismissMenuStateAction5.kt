package com.obdenix.music.ui.screens

import com.obdenix.music.ui.component.MenuState
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to [MenuState.dismiss]. */
private class DismissMenuStateAction5(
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
     * The cast always holds because the constructor binds its MenuState as the receiver; calling
     * dismisses it.
     */
    override fun invoke() {
        (receiver as MenuState).dismiss()
    }
}
