/*
 * A ConfigResult consumer that ignores every value it receives.
 */
package game.award.viewmodel

import game.core.sdk.lib.config.remote.ConfigResult
import io.reactivex.rxjava3.functions.Consumer

object NoOpAction : Consumer<ConfigResult> {
    override fun accept(o: ConfigResult) {
    }
}
