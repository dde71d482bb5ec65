/*
 * Suspending check of a network by its SSID that also feeds StringPair values to a callback.
 */
package app.data.security

import java.util.function.Consumer
import app.screen.model.StringPair

interface WifiSignalChecker {
    suspend fun checkNetwork(networkSsid: String, callback: Consumer<StringPair>): Boolean
}
