package app.kinetic.init

/** The SDK config listener under the name the app-info provider creates it by. */
internal typealias ConfigListener = SdkInitializer.ConfigListener
