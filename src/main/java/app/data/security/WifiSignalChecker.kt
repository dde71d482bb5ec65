package app.data.security

import common.util.callback.Consumer
import app.cache.model.StringPair

interface WifiSignalChecker {
    suspend fun checkNetwork(networkSsid: String, callback: Consumer<StringPair>): Boolean
}
