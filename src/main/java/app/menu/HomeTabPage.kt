/*
 * Supplies a settings entry of type 800 with drawable uu0. Whether it shows depends on a chain of
 * checks on AppProxy and EventThrottle. shouldShow tries the checks in turn, and the first one
 * that holds records or reports a message and hides the entry. Only when none holds does the
 * answer depend on whether TabsHelper finds a tab for a decoded key. getFragmentProvider sets a
 * flag on a router entry before building a FragmentObservable, so every request for the provider
 * has that side effect.
 */
package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventThrottle
import app.analytics.throttle.AppProxy
import app.base.router.RouterHolder
import app.common.source.Source
import app.di.AppGraph
import app.core.log.Logs
import app.news.fragment.FragmentObservable
import app.ui.tabs.TabsHelper
import app.util.codec.StringDecoder as StringDecryptor
import app.util.codec.StringDecoder as TextDecoder
import cn.wpandroideb.lictsalloy.vs.R
import com.tz.gg.pipe.kl.KL

internal class HomeTabPage : SettingsEntry() {
    override fun getIconRes(): Int
        = R.drawable.uu0
    override fun getType(): Int
        = 800
    override fun isVisible(): Boolean
        = true

    /**
     * Every branch returns false except the innermost one, which returns whether a matching tab
     * exists. The checks run in a fixed order, so a later check is reached only when every earlier
     * one came back false.
     */
    override fun shouldShow(): Boolean {
        val trackingAllowed = AppProxy.isTrackingAllowed()
        if (trackingAllowed) {
            // When tracking is allowed, one message is recorded under a decoded key and the entry
            // is hidden, without consulting EventThrottle at all.
            val recordKey = StringDecryptor.decrypt(byteArrayOf(), 145)
            Logs.record(recordKey).record(TextDecoder.decode(byteArrayOf(), 190))
        } else {
            val permittedOnDevice = EventThrottle.isPermittedOnDevice(AppGraph.baseAppComponent.context)
            if (permittedOnDevice) {
                // Each of the three reporting branches passes 3 to its own report method before
                // building its message.
                EventThrottle.reportFirstEvent(3)
                val prefix = StringDecryptor.decrypt(byteArrayOf(), 216)
                val suffix = byteArrayOf()
                // undo the chained XOR: each byte depends on its predecessor, the first on a fixed seed
                for (i in suffix.size - 1 downTo 1) {
                    suffix[i] = (suffix[i].toInt() xor suffix[i - 1].toInt()).toByte()
                }
                if (suffix.isNotEmpty()) suffix[0] = (suffix[0].toInt() xor 249).toByte()
                // The reported text is the decoded prefix followed by the suffix bytes read as
                // UTF-8.
                Logs.report(prefix + String(suffix, Charsets.UTF_8))
            } else {
                val featureEnabled = EventThrottle.isFeatureEnabled()
                if (featureEnabled) {
                    EventThrottle.reportSecondEvent(3)
                    val prefix = TextDecoder.decode(byteArrayOf(), 88)
                    val suffix = byteArrayOf()
                    // undo the chained XOR: each byte depends on its predecessor, the first on a fixed seed
                    for (i in suffix.size - 1 downTo 1) {
                        suffix[i] = (suffix[i].toInt() xor suffix[i - 1].toInt()).toByte()
                    }
                    if (suffix.isNotEmpty()) suffix[0] = (suffix[0].toInt() xor 198).toByte()
                    Logs.report(prefix + String(suffix, Charsets.UTF_8))
                } else {
                    val excludedProcess = EventThrottle.isExcludedProcess()
                    if (excludedProcess) {
                        EventThrottle.reportThirdEvent(3)
                        val prefix = StringDecryptor.decrypt(byteArrayOf(), 225)
                        val suffix = byteArrayOf()
                        // undo the chained XOR: each byte depends on its predecessor, the first on a fixed seed
                        for (i in suffix.size - 1 downTo 1) {
                            suffix[i] = (suffix[i].toInt() xor suffix[i - 1].toInt()).toByte()
                        }
                        if (suffix.isNotEmpty()) suffix[0] = (suffix[0].toInt() xor 87).toByte()
                        Logs.report(prefix + String(suffix, Charsets.UTF_8))
                    } else {
                        // Reached only when tracking is not allowed and all three EventThrottle
                        // checks fail.
                        val tabKey = StringDecryptor.decrypt(byteArrayOf(), 211)
                        val tabFound = TabsHelper.findTabByType(tabKey) != null
                        return tabFound
                    }
                }
            }
        }
        return false
    }

    override fun getFragmentProvider(): Source<Fragment>?
        {
            val routeKey = TextDecoder.decode(byteArrayOf(), 45)
            // Because the cast is to a nullable type, a missing router entry skips setFlag instead
            // of throwing. A non-null entry of another type would still throw ClassCastException.
            val kl = RouterHolder.get(routeKey) as KL?
            kl?.setFlag(true)
            val pageKey = StringDecryptor.decrypt(byteArrayOf(), 149)
            val observable = FragmentObservable(pageKey)
            return observable
        }
}
