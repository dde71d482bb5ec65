/*
 * Opens the screen for a chosen routing target. It takes the target's menu item, stores it in the
 * shared route service holder and navigates through ARouter, passing the target's type and the
 * fragment's clean type as extras. Afterwards it reports one custom event for target types 2, 3
 * and 4. The event label depends on the target type, and the event value depends on the clean
 * type.
 */
package app.clean.scene

import app.base.ui.route.RouteServiceHolder
import app.screen.model.MenuItem
import app.config.model2.RoutingTarget
import app.track.EventReporter
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.vellafen.module.tx.TxCleanFragment
import com.alibaba.android.arouter.launcher.ARouter
import app.util.codec.StringDecoder

class CleanItemNavigator(private val fragment: TxCleanFragment) : (RoutingTarget) -> Unit {
    override fun invoke(target: RoutingTarget) {
        // A null token throws here, before anything is stored or navigated.
        val token: MenuItem = target.token!!
        // The item is stored before navigation so the opened screen can fetch it from the holder
        // under this key.
        RouteServiceHolder.getInstance().putItem(StringDecoder.decode(byteArrayOf(), 85), token)
        ARouter.getInstance()
            .build(Base64KeyDecoder.decrypt2(byteArrayOf(), 85))
            .withInt(StringDecoder.decode(byteArrayOf(), 142), target.type)
            .withInt(Base64KeyDecoder.decrypt2(byteArrayOf(), 241), fragment.cleanType)
            .navigation()
        // Navigation happens for every target type, but only types 2, 3 and 4 report an event. Any
        // other type logs nothing.
        val type: Int = target.type
        if (type != 2) {
            if (type != 3) {
                if (type == 4) {
                    val mode: Int = fragment.cleanType
                    val label: String = Base64KeyDecoder.decrypt2(byteArrayOf(), 153)
                    // Clean type 2 picks one value and 4 another. Any other clean type, such as 0,
                    // falls to a third. The same mapping recurs for types 3 and 2 below.
                    val value: String = if (mode != 2) {
                        if (mode != 4) {
                            StringDecoder.decode(byteArrayOf(), 42)
                        } else {
                            StringDecoder.decode(byteArrayOf(), 140)
                        }
                    } else {
                        Base64KeyDecoder.decrypt2(byteArrayOf(), 33)
                    }
                    EventReporter.getInstance().logCustom(label, value)
                }
            } else {
                val mode: Int = fragment.cleanType
                val label: String = StringDecoder.decode(byteArrayOf(), 15)
                val value: String = if (mode != 2) {
                    if (mode != 4) {
                        StringDecoder.decode(byteArrayOf(), 42)
                    } else {
                        StringDecoder.decode(byteArrayOf(), 140)
                    }
                } else {
                    Base64KeyDecoder.decrypt2(byteArrayOf(), 33)
                }
                EventReporter.getInstance().logCustom(label, value)
            }
        } else {
            val mode: Int = fragment.cleanType
            val label: String = StringDecoder.decode(byteArrayOf(), 162)
            val value: String = if (mode != 2) {
                if (mode != 4) {
                    StringDecoder.decode(byteArrayOf(), 42)
                } else {
                    StringDecoder.decode(byteArrayOf(), 140)
                }
            } else {
                Base64KeyDecoder.decrypt2(byteArrayOf(), 33)
            }
            EventReporter.getInstance().logCustom(label, value)
        }
    }
}
