package app.lib.core.feature.flag.state

/** A feature flag the about page turns off once the user has opened the feedback page from it. */
class FeatureState private constructor() {
    @Volatile
    var enabled: Boolean = true

    companion object {
        private val shared by lazy { FeatureState() }

        @JvmStatic
        fun getInstance(): FeatureState = shared
    }
}
