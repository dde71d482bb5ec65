package com.mc.cpyr.lib_common.utils

/** Where a reward flow was entered from; [desp] describes it in logs. */
enum class Source {
    SUSPENSE;

    val desp: String
        get() = name
}
