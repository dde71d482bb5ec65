package game.core.sdk.lib.config.remote

/** What saving a record under [key] gave. */
class ConfigResult(val key: String, val saved: Boolean)
