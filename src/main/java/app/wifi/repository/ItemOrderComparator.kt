/*
 * Orders connection entries so a connected one comes first and the rest follow by descending
 * signal strength.
 */
package app.wifi.repository

import app.network.receiver.ConnectionInfo
import java.util.Comparator

object ItemOrderComparator : Comparator<ConnectionInfo> {

    override fun compare(o1: ConnectionInfo, o2: ConnectionInfo): Int {
        return if (o1.connected) {
            -1
        } else if (o2.connected) {
            1
        } else when {
            // Stronger signal sorts earlier: with o1 at -50 and o2 at -70 the result is -1.
            o2.rssi > o1.rssi -> 1
            o2.rssi < o1.rssi -> -1
            else -> 0
        }

    }
}
