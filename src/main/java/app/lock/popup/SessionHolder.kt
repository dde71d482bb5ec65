package app.lock.popup

import app.config.model.AdConfigEntry
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds one shared path rule, initially null; AtomicReference allows atomic reads and swaps across
 * threads.
 */
object SessionHolder {
    @JvmField
    var NONE: AtomicReference<AdConfigEntry.PathRule> = AtomicReference<AdConfigEntry.PathRule>()
}
