/*
 * Receives an ad request, attaches a fresh native view and starts loading with the owner's
 * placement and ad config; other value types fail the cast.
 */
package app.ads.popup

import ad.render.holder.SimpleNativeView
import ad.source.request.AdRequest
import app.screen.model.ValueConsumer
import app.ads.popup.AdLoadViewModel as AdConfigHolder

internal class StateInitializer<T>(
    private val owner: AdConfigHolder
) : ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        val request = value as AdRequest
        request.view = SimpleNativeView()
        request.load(owner.getConfig().placement, owner.getConfig().adConfig)
    }
}
