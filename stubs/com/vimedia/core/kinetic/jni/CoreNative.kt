package com.vimedia.core.kinetic.jni

import app.sdk.core.engine.config.ConfigManager

/** Stand-in for the vimedia SDK's native core (not served): the config updates fetch the configs again. */
object CoreNative {
    @JvmStatic
    fun nativeUpdateADCfg() = ConfigManager.fetch()

    @JvmStatic
    fun nativeUpdateMMChl() = ConfigManager.fetch()
}
