/*
 * Holds a lazily created singleton that runs ConfigManager.init once, and a listener that reacts
 * to config results. ConfigListener logs each result. For config-type ordinals 0 and 1 it launches
 * a LoadConfigBlock or SaveConfigBlock, wrapped in ConfigBlockRunner, on the IO dispatcher in
 * GlobalScope. A block runs when the code is SUCCESS or when the matching AdCache slot (primary
 * for 0, secondary for 1) reads null. Other ordinals and a null type are only logged.
 */
package app.kinetic.init

import android.app.Application
import app.ad.loader.impl.AdCache
import app.core.log.Logs
import app.kinetic.common.task.ConfigBlockRunner
import app.kinetic.data.config.task.LoadConfigBlock
import app.kinetic.data.config.task.SaveConfigBlock
import app.sdk.core.engine.config.ConfigManager
import app.sdk.core.engine.config.listener.ConfigResultListener
import app.util.codec.StringDecoder as TextDecoder
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.codec.StringDecoder

internal class SdkInitializer private constructor() {
    private val initialized = AtomicBoolean(false)

    fun initialize(application: Application) {
        // compareAndSet lets only the first caller, even across threads, reach ConfigManager.init;
        // later calls do nothing, whatever Application they pass.
        if (initialized.compareAndSet(false, true)) {
            ConfigManager.init(application)
        }
    }

    class ConfigListener : ConfigResultListener {
        override fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?) {
            Logs.log(
                tag = TextDecoder.decode(byteArrayOf(), 70),
                message = StringDecoder.decode(byteArrayOf(), 215) + cfgtype + TextDecoder.decode(byteArrayOf(), 22) + cfgcode
            )
            // Branches on the position of the config type in CFGTYPE.
            when (cfgtype?.ordinal) {
                1 -> {
                    val success = cfgcode == CFGCODE.SUCCESS
                    Logs.log(
                        tag = StringDecoder.decode(byteArrayOf(), 62),
                        message = TextDecoder.decode(byteArrayOf(), 132) + success
                    )
                    // For example, a failed result with an empty secondary slot still launches the
                    // block, while a failed result with a cached value launches nothing.
                    if (success || AdCache.getInstance().secondary.read() == null) {
                        val block = SaveConfigBlock(null)
                        GlobalScope.launch(Dispatchers.IO, block = ConfigBlockRunner(block, null))
                    }
                }
                0 -> {
                    val success = cfgcode == CFGCODE.SUCCESS
                    Logs.log(
                        tag = TextDecoder.decode(byteArrayOf(), 142),
                        message = TextDecoder.decode(byteArrayOf(), 153) + success
                    )
                    if (success || AdCache.getInstance().primary.read() == null) {
                        val block = LoadConfigBlock(null)
                        GlobalScope.launch(Dispatchers.IO, block = ConfigBlockRunner(block, null))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * lazy defaults to synchronized mode, so concurrent first reads of instance still build a
         * single SdkInitializer.
         */
        private val instanceLazy = lazy { SdkInitializer() }

        init {
            StringDecoder.decode(byteArrayOf(), 149)
        }

        val instance: SdkInitializer
            get() = instanceLazy.value
    }
}
