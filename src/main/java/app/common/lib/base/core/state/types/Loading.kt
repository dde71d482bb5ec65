package app.common.lib.base.core.state.types

import app.common.lib.base.core.state.ViewState

/** A state whose result is not known yet (the hotspot share's write-settings grant before it is asked). */
class Loading(val value: Any? = null) : ViewState()
