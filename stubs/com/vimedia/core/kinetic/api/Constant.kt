package com.vimedia.core.kinetic.api

/** Stand-in for the vimedia SDK's config constants (the SDK is not served): the config types and result codes called. */
object Constant {
    enum class CFGTYPE { CTYPE_AD, CTYPE_MM, CTYPE_GAME, CTYPE_XYX }

    enum class CFGCODE { SUCCESS, FAIL_TASKING, FAIL_EXPIRES }
}
