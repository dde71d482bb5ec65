package com.mc.cpyr.lib_common.utils.anim

/** How a game page animates its coin count (its ordinal picks the animator). */
enum class AnimType {
    VALUE, SCALE, ALPHA, TRANSLATE, ROTATION
}
