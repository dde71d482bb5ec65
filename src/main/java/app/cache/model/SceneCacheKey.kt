package app.cache.model

import app.screen.model.MenuItem

data class SceneCacheKey(
    var enabled: Boolean,
    val scene: MenuItem,
    val config: SyncRecord
) {
    // The junk detail reads these under other names.
    var selected: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    val data: MenuItem get() = scene
}
