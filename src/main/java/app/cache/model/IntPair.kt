package app.cache.model

/** A frame range of a Lottie animation. */
data class IntPair(val first: Int, val second: Int)
