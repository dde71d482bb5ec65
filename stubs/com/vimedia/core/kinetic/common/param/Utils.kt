package com.vimedia.core.kinetic.common.param

/** Stand-in for the vimedia SDK's parameter utilities. */
object Utils {
    var db = 0
        private set

    @JvmStatic
    fun setDB(value: Int) {
        db = value
    }
}
