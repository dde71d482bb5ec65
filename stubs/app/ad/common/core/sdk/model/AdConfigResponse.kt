package app.ad.common.core.sdk.model

/** Stand-in for the ad SDK core's ad-config answer (the SDK is not served): the answer's text. */
class AdConfigResponse(val content: String)
