package app.cache.model

import app.screen.model.MenuItem

data class SceneCacheKey(
    var enabled: Boolean,
    val scene: MenuItem,
    val config: SyncRecord
)
