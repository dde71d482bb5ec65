package app.core.model

/**
 * 应用渠道信息
 */
data class ChannelInfo(
    //应用id
    var appId: String,
    //应用名称
    var appName: String,
    //渠道
    var channel: String
) {
    constructor() : this("", "", "")
}
