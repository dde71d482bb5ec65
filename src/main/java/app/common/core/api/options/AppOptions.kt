package app.common.core.api.options

import java.util.concurrent.Callable

/** What the app's delegate is set up with: whether this is a debug run and the app's name. */
class AppOptions(
    @JvmField val debug: Boolean,
    @JvmField val nameSupplier: Callable<String>,
)
