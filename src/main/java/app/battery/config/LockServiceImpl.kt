/*
 * Registers a KL implementation under an ARouter route path. It stores a flag in PrefsStore,
 * exposes LockController's shared watcher and enabled state, and installs a LockBridgeHandler when
 * it is initialized.
 */
package app.battery.config

import android.content.Context
import app.settings.prefs.PrefsStore
import app.battery.core.bridge.kls.LockBridge
import app.battery.core.lock.ScreenWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.kl.KL

@Suppress("unused")
@Route(
    path = "/kls/kl"
)
class LockServiceImpl : KL {

    override fun setFlag(enable: Boolean) {
        // 逐字节与前一字节异或还原字符串
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (211 xor bytes[0].toInt()).toByte()
        PrefsStore.putBoolean(String(bytes, Charsets.UTF_8), enable)
    }

    override fun getSettings(): ScreenWatcher {
        return LockController.watcherLazy.value
    }

    override fun isReady(): Boolean {
        return LockController.enabled
    }

    override fun init(context: Context?) {
        // The handler is installed only when the context and its application context are non-null;
        // otherwise LockBridge.handler is left as it was.
        if (context?.applicationContext != null) {
            LockBridge.handler = LockBridgeHandler()
        }
    }

}
