package app.ad.common.core.sdk.model.position

/** Stand-in for the ad SDK core's ad position (the SDK is not served): its id and the group it is listed in. */
class Position(val id: String, val group: Int)

/** Stand-in: the SDK's request of one position's report. */
class PositionRequest(val id: String)

/** Stand-in: the SDK's ad-position config, its positions. */
class PositionConfig(val positions: List<Position>)
