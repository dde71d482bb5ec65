/*
 * Decides whether a promo menu entry of type 801 is shown, and supplies its fragment source and
 * icon. isVisible tests AppProxy, then three EventThrottle conditions, then TabsHelper, in a fixed
 * order. Each EventThrottle branch only reports an event and logs a message, then falls through to
 * false. So the entry appears only when tracking is disallowed, no throttle condition holds and a
 * matching tab exists.
 */
package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.AppProxy
import app.analytics.throttle.EventThrottle
import app.di.AppGraph
import app.core.log.Logs
import io.reactivex.rxjava3.core.Observable
import app.news.fragment.FragmentObservable
import app.ui.tabs.TabsHelper
import app.util.codec.StringDecoder as ByteDecoder
import app.util.codec.StringDecoder
import cn.wpandroideb.lictsalloy.vs.R

class CheckedItem : PromoEntry() {

    /**
     * The first matching check wins. Tracking allowed returns false at once. The three throttle
     * branches report and log, then reach the final false. Only the last else branch can return
     * true.
     */
    override fun isVisible(): Boolean {
        if (AppProxy.isTrackingAllowed()) {
            Logs.instance
                .record(ByteDecoder.decode(byteArrayOf(), 44))
                .report(StringDecoder.decode(byteArrayOf(), 219))
            return false
        }
        with(AppGraph.baseAppComponent) {
            if (EventThrottle.isPermittedOnDevice(context())) {
                EventThrottle.reportFirstEvent(5)
                val message = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 249))
                val bytes = byteArrayOf()
                // each byte is XOR-chained with the one before it
                for (i in bytes.size - 1 downTo 1) {
                    // Walking from the end downward means each byte is XORed with its
                    // predecessor's unmodified value. For bytes a, b, c the loop gives a, b xor a,
                    // c xor b before byte 0 is touched.
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                // Byte 0 has no predecessor, so it is XORed with a fixed constant instead. The
                // guard avoids indexing an empty array.
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 249).toByte()
                Logs.instance.report(message.append(String(bytes, Charsets.UTF_8)).toString())
            } else if (EventThrottle.canSend()) {
                EventThrottle.reportSecondEvent(5)
                val message = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 48))
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 198).toByte()
                Logs.instance.report(message.append(String(bytes, Charsets.UTF_8)).toString())
            } else if (EventThrottle.isFeatureEnabled()) {
                EventThrottle.reportThirdEvent(5)
                val message = StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 159))
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 87).toByte()
                Logs.instance.report(message.append(String(bytes, Charsets.UTF_8)).toString())
            } else {
                // The final else is the only branch that can return true, and only when TabsHelper
                // already holds a tab of the decoded type.
                if (TabsHelper.instance
                        .findTabByType(ByteDecoder.decode(byteArrayOf(), 148)) != null
                ) {
                    return true
                }
            }
        }
        return false
    }

    override fun getType(): Int
        = 801

    /**
     * Returns a new FragmentObservable on every call.
     */
    override fun getFragmentProvider(): Observable<Fragment>?
        = FragmentObservable(StringDecoder.decode(byteArrayOf(), 196))


    override fun getIconRes(): Int = R.drawable.bqq

}
