/*
 * Holds one snapshot of a network connection (SSID, BSSID, signal strength, connected and metered
 * flags, network type) and lets it pass between processes as an Android Parcelable. Derived
 * getters turn the RSSI into a five-step level and the type string into a generation number.
 * Equality and hashing cover all six fields. writeToParcel and the nested creator must read and
 * write the fields in the same order.
 */
package app.network.receiver

import android.os.Parcel
import android.os.Parcelable
import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder

/**
 * createFromParcel asserts ssid, bssid and networkType are non-null, so those must stay non-null.
 * connected and metered are the only mutable fields.
 */
class ConnectionInfo(
    @JvmField val ssid: String,
    @JvmField val bssid: String,
    @JvmField val rssi: Int,
    @JvmField var connected: Boolean,
    @JvmField var metered: Boolean,
    @JvmField val networkType: String
) : Parcelable {
    // Maps the RSSI (dBm) to a level, 1 being the strongest signal.
    fun getSignalLevel(): Int {
        // Thresholds are strict and checked from strongest down. For example, -75 fails > -70 but
        // passes > -80, giving 2. Exactly -70 also gives 2, and anything at or below -100 gives 5.
        return when {
            rssi > -70 -> 1
            rssi > -80 -> 2
            rssi > -90 -> 3
            rssi > -100 -> 4
            else -> 5
        }
    }

    // Derives the network generation from markers in the network type.
    fun getNetworkGeneration(): Int {
        // The first matching marker wins, so a type containing both the first and second marker
        // yields 2, never 4. A type matching none yields 1.
        return when {
            networkType.contains(StringDecoder.decode(byteArrayOf(), 47)) -> 2
            networkType.contains(TextDecoder.decode(byteArrayOf(), 86)) -> 4
            networkType.contains(StringDecoder.decode(byteArrayOf(), 109)) -> 3
            else -> 1
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Because connected and metered are vars and take part in equals and hashCode, changing them
     * while the object is a hash-based key or set member makes it unfindable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionInfo) return false
        
        return ssid == other.ssid &&
               bssid == other.bssid &&
               rssi == other.rssi &&
               connected == other.connected &&
               metered == other.metered &&
               networkType == other.networkType
    }

    /**
     * This uses the usual multiply-by-31 fold in field order, and Int overflow simply wraps.
     * Booleans count as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = ssid.hashCode()
        result = 31 * result + bssid.hashCode()
        result = 31 * result + rssi
        result = 31 * result + (if (connected) 1 else 0)
        result = 31 * result + (if (metered) 1 else 0)
        result = 31 * result + networkType.hashCode()
        return result
    }

    override fun toString(): String {
        // This interleaves a decoded label before each field in declaration order, then returns
        // whatever finish produces from the built text.
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 32)).append(ssid)
            .append(StringDecoder.decode(byteArrayOf(), 95)).append(bssid)
            .append(TextDecoder.decode(byteArrayOf(), 67))
            .append(rssi)
            .append(StringDecoder.decode(byteArrayOf(), 124)).append(connected)
            .append(TextDecoder.decode(byteArrayOf(), 177)).append(metered)
            .append(TextDecoder.decode(byteArrayOf(), 154)).append(networkType)
        return BuilderDecoder.finish(byteArrayOf(), 185, builder)
    }

    /**
     * Booleans are written as 1 or 0. createFromParcel reads these six values back in exactly this
     * order, so any change here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ssid)
        dest.writeString(bssid)
        dest.writeInt(rssi)
        dest.writeInt(if (connected) 1 else 0)
        dest.writeInt(if (metered) 1 else 0)
        dest.writeString(networkType)
    }

    class ParcelCreator : Parcelable.Creator<ConnectionInfo> {
        override fun createFromParcel(source: Parcel): ConnectionInfo {
            // Any nonzero int reads as true. A null string in the parcel throws a
            // NullPointerException here.
            return ConnectionInfo(
                ssid = source.readString()!!,
                bssid = source.readString()!!,
                rssi = source.readInt(),
                connected = source.readInt() != 0,
                metered = source.readInt() != 0,
                networkType = source.readString()!!
            )
        }

        /**
         * The array starts filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<ConnectionInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectionInfo> = ParcelCreator()
    }
}
