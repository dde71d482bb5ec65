/*
 * Handles taps on tool items in the tools screen. Each tap records an analytics event named after
 * the item's type, runs that type's action, then flips the item's selection and saves the menu
 * configuration. Type codes 111 through 811 choose both the event name and the action in two
 * parallel when blocks; any other code gets a default name and the failure dialog. The listener
 * reaches the screen's ToolsViewModel through owner.mModel and redraws rows through adapter.
 */
package app.scenes.tools.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as ObfuscationKeys
import app.network.throttle.Router
import app.cache.loader.CacheFactory
import app.torch.tools.model.ToolItem
import app.ui.cleanup.dialog.CleanupDialogs
import app.torch.control.TorchControl
import app.list.adapter.ItemAdapter
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as KeyUtils
import app.util2.Logger
import app.util2.launchCatching
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment

class ToolItemClickListener(
    val owner: ToolsFragment,
    val adapter: ItemAdapter
) : OnItemClickListener<ToolItem> {

    override fun onItemClick(view: View, position: Int, item: ToolItem) {
        val initialPosition = ToolsFragment.INITIAL_POSITION
        // The cast throws ClassCastException if the fragment's model is not a ToolsViewModel, and
        // this happens before any event is sent.
        val model = owner.mModel as ToolsViewModel
        val context = owner.requireContext()

        // It is declared without a value, and Kotlin accepts this because every branch of the
        // following when, including else, assigns it exactly once.
        val eventName: String

        when (item.type) {
            111 -> {
                eventName = ObfuscationKeys.decryptObfuscatedString(byteArrayOf(), 83)
            }

            211 -> {
                eventName = ObfuscationKeys.decryptObfuscatedString(byteArrayOf(), 129)
            }

            311 -> {
                eventName = StringDecoder.decryptObfuscatedString(byteArrayOf(), 33)
            }

            411 -> {
                eventName = StringDecoder.decryptObfuscatedString(byteArrayOf(), 154)
            }

            511 -> {
                eventName = ObfuscationKeys.decryptObfuscatedString(byteArrayOf(), 40)
            }

            611 -> {
                eventName = StringDecoder.decryptObfuscatedString(byteArrayOf(), 91)
            }

            711 -> {
                eventName = ObfuscationKeys.decryptObfuscatedString(byteArrayOf(), 104)
            }

            811 -> {
                eventName = ObfuscationKeys.decryptObfuscatedString(byteArrayOf(), 209)
            }

            else -> {
                eventName = StringDecoder.decryptObfuscatedString(byteArrayOf(), 176)
            }
        }


        val eventParams = KeyUtils.newParams(byteArrayOf(), 107, eventName)
        eventParams.put(ObfuscationKeys.decryptObfuscatedString(byteArrayOf(), 230), eventName)


        // The event is sent before the action runs, so it is recorded even when the action below
        // fails or the type is unknown.
        KeyUtils.sendEvent(byteArrayOf(), 246, EventDispatcher, eventParams)

        when (item.type) {
            // Navigation returns the target object. When that object is a Fragment, a second route
            // is opened through Router; otherwise the model's logInstallAllowed runs instead. Any
            // exception on this path shows the failure dialog instead of escaping the tap.
            111 -> {
                try {
                    val router = ARouter.getInstance()
                    val postcard = router.build(StringDecoder.decryptObfuscatedString(byteArrayOf(), 208))
                    val fragment = postcard.navigation()

                    if (fragment is Fragment) {
                        Router.openRoute(context, StringDecoder.decryptObfuscatedString(byteArrayOf(), 111))
                    } else {
                        model.logInstallAllowed(context)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    CleanupDialogs.showCleanupFailureDialog(context)
                }
            }

            // This follows the same pattern as 111, with different routes and logPendingApply as
            // the fallback.
            211 -> {
                try {
                    val router = ARouter.getInstance()
                    val postcard = router.build(StringDecoder.decryptObfuscatedString(byteArrayOf(), 189))
                    val fragment = postcard.navigation()

                    if (fragment is Fragment) {
                        Router.openRoute(context, StringDecoder.decryptObfuscatedString(byteArrayOf(), 249))
                    } else {
                        model.logPendingApply(context)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    CleanupDialogs.showCleanupFailureDialog(context)
                }
            }

            // It reads one flag from a newly created cache store for this context and passes it
            // with a tag to KeyUtils.buildString. No try wraps this branch, so an exception here
            // skips the selection toggle and the config update below.
            311 -> {
                val cache = CacheFactory.create()
                val storage = cache.getStore()
                val enable = storage.isEnabled(context)
                val tag = StringDecoder.decryptObfuscatedString(byteArrayOf(), 20)
                KeyUtils.buildString(
                    byteArrayOf(), 225,
                    StringBuilder(), enable, tag
                )
            }

            // This works like 311 but uses the store's isChecked value.
            411 -> {
                val cache = CacheFactory.create()
                val storage = cache.getStore()
                val checked = storage.isChecked(context)
                val tag = StringDecoder.decryptObfuscatedString(byteArrayOf(), 97)
                KeyUtils.buildString(
                    byteArrayOf(), 167,
                    StringBuilder(), checked, tag
                )
            }

            // It toggles the torch from its current isOn state, so off turns on and on turns off.
            // A failure in either direction shows the same dialog.
            511 -> {
                if (!TorchControl.isOn) {
                    try {
                        TorchControl.turnOn()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        CleanupDialogs.showCleanupFailureDialog(context)
                    }
                } else {
                    try {
                        TorchControl.turnOff()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        CleanupDialogs.showCleanupFailureDialog(context)
                    }
                }
            }

            // This works like 311 but uses the store's isSupported value.
            611 -> {
                val cache = CacheFactory.create()
                val storage = cache.getStore()
                val enable = storage.isSupported(context)
                val tag = StringDecoder.decryptObfuscatedString(byteArrayOf(), 138)
                KeyUtils.buildString(
                    byteArrayOf(), 141,
                    StringBuilder(), enable, tag
                )
            }

            // This works like 311 but uses the store's canUse value.
            711 -> {
                val cache = CacheFactory.create()
                val storage = cache.getStore()
                val use = storage.canUse(context)
                val tag = StringDecoder.decryptObfuscatedString(byteArrayOf(), 105)
                KeyUtils.buildString(
                    byteArrayOf(), 202,
                    StringBuilder(), use, tag
                )
            }

            // It logs the store's isAllowed result, appended as true or false to the message
            // string.
            811 -> {
                val cache = CacheFactory.create()
                val storage = cache.getStore()
                val enable = storage.isAllowed(context)
                Logger.logError(
                    StringDecoder.decryptObfuscatedString(byteArrayOf(), 95),
                    ObfuscationKeys.decryptObfuscatedString(byteArrayOf(), 160) + enable
                )
            }

            else -> {
                // Unknown types have already sent the default event name; here they only get the
                // failure dialog.
                CleanupDialogs.showCleanupFailureDialog(context)
            }
        }

        val clickModel = owner.mModel as ToolsViewModel
        // Every tap that gets this far stamps updateTime and flips selected, whatever the action
        // did. For example, an item with selected false becomes true and its row is redrawn, and
        // tapping it again sets it back to false. Only this position is notified.
        item.updateTime = System.currentTimeMillis()
        if (!item.selected) {
            item.selected = true
            adapter.notifyItemChanged(position)
        } else {
            item.selected = false
            adapter.notifyItemChanged(position)
        }

        // This runs after the item's fields change, so updateMenuConfig sees the new selected and
        // updateTime values.
        clickModel.launchCatching {
            clickModel.updateMenuConfig()
        }
    }
}
