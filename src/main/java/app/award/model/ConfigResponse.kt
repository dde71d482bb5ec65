package app.award.model

import app.feedback.model.Timestamp

/** The cash gauge's setting as the game server stores it: start value, decimals, withdraw threshold and cap. */
class ConfigResponse(
    val rate: String? = null,
    val unit: Int? = null,
    val valueB: String? = null,
    val valueC: String? = null
) : Timestamp()
