/*
 * Callback with no arguments, passed to AppInfo.setListener.
 */
package app.core.api

interface Listener {

    /**
     * 事件触发
     */
    fun onEvent()
}
