/*
 * Saves the captured config as the session when run as a coroutine.
 */
package app.online.config

class OnlineConfigUpdateCoroutine(
    private val config: OnlineConfigData,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        OnlineConfig.saveSession(config)
    }
}
