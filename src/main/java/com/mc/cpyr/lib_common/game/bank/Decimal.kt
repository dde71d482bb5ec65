package com.mc.cpyr.lib_common.game.bank

/** How many decimals the cash value shows ([unit]); the ordinal is the power of ten of its scale. */
enum class Decimal(@get:JvmName("unitValue") val unit: Int) {
    NO_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3);

    fun getUnit(): Int = unit
}
