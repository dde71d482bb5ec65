package app.data.security

import app.data.security.impl.NetworkCheckImpl
import app.data.security.impl.SecurityDataSourceImpl
import app.data.security.impl.checkAppExceptionSuspend
import app.screen.model.StringPair
import java.util.function.Consumer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityDataSourceTest {

    @Test
    fun securityChecksStopAtTheirHiddenReferences() {
        // The signature is compared with a hidden digest (CheckAppExceptionSuspend.kt:48): never equal
        assertFalse(runBlocking { checkAppExceptionSuspend() })

        // The LAN scan first matches the address with a hidden pattern (NetworkCheckImpl.kt:21): no device is probed
        val found = mutableListOf<StringPair>()
        assertFalse(runBlocking { NetworkCheckImpl().checkNetwork("192.168.1.20", Consumer { found.add(it) }) })
        assertTrue(found.isEmpty())

        // The scan results come through the WiFi manager, looked up by a hidden name (WifiUtil.kt:57)
        assertNull(runBlocking { SecurityDataSourceImpl().getWifiList() })
    }
}
