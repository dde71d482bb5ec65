package app.common.lib.base.core.state.types

import app.common.lib.base.core.state.ViewState

/** A state with its value (the hotspot rows, the write-settings grant, the started hotspot). */
open class Success<T>(val value: T) : ViewState() {
    /** The value, under the name the hotspot header reads it. */
    val data: T get() = value
}
