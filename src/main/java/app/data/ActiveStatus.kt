package app.data

import app.data.security.impl.WifiDataImpl

/** What the signal boost checks: [state] is the WiFi radio's scanner, taken when the check first runs. */
class ActiveStatus {
    val state: Lazy<WifiDataImpl.Scanner> = lazy { WifiDataImpl.instance().scanner }
}
