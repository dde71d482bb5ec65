package app.kinetic.data.config.task

import app.ad.loader.impl.AdCache
import app.cloud.config.remote.store.ConfigStore
import kotlin.coroutines.Continuation

/** Keeps the ad SDK's fetched ad config as the app's last one ([AdCache.primary]); none fetched keeps the last. */
class LoadConfigBlock(completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        ConfigStore.instance().adConfig?.let { AdCache.getInstance().primary.update(it) }
    }
}
