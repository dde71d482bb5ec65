package com.vimedia.ad.common

/** Stand-in for the vimedia ad SDK's result constants. */
object ADDefine {
    enum class ADResult { SUCCESS, FAIL }
}
