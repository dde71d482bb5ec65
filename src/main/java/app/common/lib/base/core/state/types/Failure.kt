package app.common.lib.base.core.state.types

import app.common.lib.base.core.state.ViewState

/** A state that failed (the hotspot share's observers log it). */
class Failure : ViewState()
