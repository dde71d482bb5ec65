package app.common.lib.base.core.state

/** A screen's state as its view models post it; the hotspot share's observers read [types.Success]. */
abstract class ViewState
