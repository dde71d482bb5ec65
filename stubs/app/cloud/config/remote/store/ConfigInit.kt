package app.cloud.config.remote.store

/** Stand-in for the vimedia SDK's config-start options (the SDK is not served): which device ids it may read. */
class ConfigInit(val options: Options, val extra: Any?) {
    class Options {
        var hardwareInfoEnabled = true
        var imeiEnabled = true
        var oaidEnabled = true
        var deviceIdEnabled = true
    }
}
