package com.vimedia.core.kinetic.jni

/** Stand-in for the vimedia ad SDK's native bridge: one strategy per position, named by it. */
object ADNative {
    var debug = 0
        private set

    @JvmStatic
    fun getStrategyName(position: String): String = position

    @JvmStatic
    fun setDebug(value: Int) {
        debug = value
    }
}
