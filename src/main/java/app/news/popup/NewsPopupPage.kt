/*
 * Supplies a news popup with its drawable resource, a section of two named suspend actions, a
 * fragment factory and a ChatMessage setup, overriding hooks of NewsPopupBase. The fragment's
 * callback is the only place that changes type, which createSection reads afterwards.
 */
package app.news.popup

import androidx.fragment.app.Fragment
import app.cache.store.ChatMessage
import app.cache.store.ItemGroup
import app.cache.store.NamedPredicate
import app.crash.report.ProcessUtils
import app.news.NewsPopupBase
import cn.wpandroideb.lictsalloy.vs.R.drawable as NewsPopupIds
import app.screen.model.PairConsumer
import app.screen.model.TriConsumer
import app.scenes.battery.pre.BatteryPreFragment
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as ObfuscationKeys
import kotlinx.coroutines.delay

class NewsPopupPage : NewsPopupBase() {
    /**
     * Starts at 1, and the private setter means only the fragment callback below can change it.
     */
    var type = 1
        private set

    override fun getPopupTypeRes(): Int {
        return NewsPopupIds.news_tp__pop_danliangxj
    }

    override fun createSection(): ItemGroup {
        val items = mutableListOf<NamedPredicate>()
        if (type == 2) {
            items.addAll(buildOptions())
        } else {
            items.addAll(buildOptions())
        }
        return ItemGroup(
            StringDecryptorRoot.decrypt(byteArrayOf(), 125),
            "",
            items
        )
    }

    override fun createFragment(callback: PairConsumer<Fragment, Boolean>): Fragment {
        // Adapts the caller's two-argument callback to the three-argument one the fragment
        // expects, so the extra Int can be kept.
        return BatteryPreFragment.newInstance(object : TriConsumer<Fragment, Boolean, Int> {
            override fun accept(fragment: Fragment, b: Boolean, i: Int) {
                // Remember the type chosen in the fragment before passing the result on
                type = i
                callback.accept(fragment, b)
            }
        })
    }

    /**
     * Builds a new list on every call with two entries in fixed order, and each suspend action
     * returns true after a 700 ms delay.
     */
    fun buildOptions(): List<NamedPredicate> {
        val items = mutableListOf<NamedPredicate>()
        items.add(
            NamedPredicate(
                StringDecryptorRoot.decrypt(byteArrayOf(), 229),
                suspend {
                    // Only the first entry does real work, killing background apps before it
                    // waits.
                    ProcessUtils.killBackgroundApps()
                    delay(700)
                    true
                }
            )
        )
        items.add(
            NamedPredicate(
                StringDecryptorRoot.decrypt(byteArrayOf(), 165),
                suspend {
                    // The second entry does nothing but wait before it reports success.
                    delay(700)
                    true
                }
            )
        )
        return items
    }

    override fun createConfig(): ChatMessage {
        val message = ChatMessage(
            5,
            ObfuscationKeys.decode(byteArrayOf(), 57),
            ObfuscationKeys.decode(byteArrayOf(), 153),
            "",
            StringDecryptorRoot.decrypt(byteArrayOf(), 220),
            StringDecryptorRoot.decrypt(byteArrayOf(), 115),
            StringDecryptorRoot.decrypt(byteArrayOf(), 27),
            ObfuscationKeys.decode(byteArrayOf(), 6),
            ObfuscationKeys.decode(byteArrayOf(), 159)
        )
        // These fields are set after construction, and each call returns a new ChatMessage.
        message.position = 17
        message.tag = ""
        return message
    }
}
