package app.cache.model

/**
 * A scene's Lottie animation: the asset it plays and the frame ranges of its start, loop and end
 * segments (a segment that is null is skipped).
 */
class EndpointSet(
    val asset: String,
    val secondaryUrl: String,
    val wifiEndpoint: IntPair?,
    val cellEndpoint: IntPair?,
    val fallbackEndpoint: IntPair?,
)
