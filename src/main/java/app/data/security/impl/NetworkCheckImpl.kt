/*
 * Scans the 256 addresses that share the given address's prefix up to its last dot and reports
 * each host that answers a reachability probe to the caller's consumer. checkNetwork first
 * requires the address to match a decoded pattern, then splits host numbers 0–255 into four blocks
 * that scanWifiDevice scans concurrently on the IO dispatcher.
 */
package app.data.security.impl

import app.screen.model.StringPair
import app.data.security.WifiSignalChecker
import app.util.codec.StringDecoder
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.function.Consumer
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class NetworkCheckImpl : WifiSignalChecker {

    /**
     * The four concurrent scans share this lock, so the consumer receives one pair at a time.
     */
    private val mutex: Mutex = Mutex()

    override suspend fun checkNetwork(address: String, consumer: Consumer<StringPair>): Boolean {
        val pattern = Pattern.compile(StringDecoder.decrypt(byteArrayOf(),47))
        val matcher = pattern.matcher(address)

        if(!matcher.matches()){
            return false
        }

        val mainIp = address.substring(
            0, address.lastIndexOf(
                '.'
            ) + 1
        )

        val result = withContext(Dispatchers.IO) {
            val r1 = async {
                scanWifiDevice(mainIp, 0, 63, consumer)
            }

            val r2 = async {
                scanWifiDevice(mainIp, 64, 127, consumer)
            }

            val r3 = async {
                scanWifiDevice(mainIp, 128, 191, consumer)
            }

            val r4 = async {
                scanWifiDevice(mainIp, 192, 255, consumer)
            }

             // The && stops awaiting at the first false, but withContext still waits for every
             // child to finish before it returns.
             r1.await() && r2.await() && r3.await() && r4.await()
        }

        return result
    }

    suspend fun scanWifiDevice(mainIp: String, startIp: Int, endIp: Int, consumer: Consumer<StringPair>): Boolean {

        // An empty range reports nothing.
        if (startIp > endIp) return true

        for (index in startIp..endIp) {
            val currentIp = mainIp + index

            val reachable: Boolean = try {
                val address = InetAddress.getByName(currentIp)
                // Each probe waits up to 250 ms, so a block of 64 silent addresses can take around
                // 16 seconds.
                address.isReachable(250)
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

            if (reachable) {
                mutex.withLock {
                    consumer.accept(StringPair(StringDecoder.decrypt(byteArrayOf(),42), currentIp))
                }
            }

            if (index == endIp) {
                return true
            }

        }
        return true
    }
}
