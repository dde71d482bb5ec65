package com.vimedia.core.kinetic.config

/** Stand-in for the vimedia SDK's ad config (the SDK is not served): its position names. */
class ADConfig(@JvmField val oOO00Oo: List<String>?)
