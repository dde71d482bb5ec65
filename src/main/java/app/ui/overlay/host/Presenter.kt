/*
 * Contract for showing a factory's view in a host, and for closing it.
 */
package app.ui.overlay.host

import app.ui.overlay.render.ViewFactory

interface Presenter {
    fun show(host: ViewHost, factory: ViewFactory): Boolean
    fun close()
}
