package app.kinetic.data.config.task

import app.ad.loader.impl.AdCache
import app.cloud.config.remote.store.ConfigStore
import kotlin.coroutines.Continuation

/** Keeps the ad SDK's fetched channel config as the app's last one ([AdCache.secondary]); none fetched keeps the last. */
class SaveConfigBlock(completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        ConfigStore.instance().mmConfig?.let { AdCache.getInstance().secondary.update(it) }
    }
}
