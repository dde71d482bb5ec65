package com.mc.cpyr.lib_common.utils

/** The mini game a reward flow belongs to (the lottery wheel, the phrase game, the scratch card). */
enum class Model {
    LOTTERY,
    PHRASE,
    SCRATCH,
}
