package app.sdk.core.engine.config.listener

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

/** Stand-in for the vimedia SDK's config-result listener (the SDK is not served). */
interface ConfigResultListener {
    fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?)
}
