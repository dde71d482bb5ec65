package app.deviceinfo

/**
 * Callback that receives a boolean flag.
 */
interface FlagListener {
    fun onFlagChanged(flag: Boolean)
}
