package app.cache

import cn.wpandroideb.lictsalloy.vs.R

/** The drawables the speed scene (12) names from this package. */
object DrawableRes {
    val ic_velocity_function: Int get() = R.drawable.ic_velocity_function
}
