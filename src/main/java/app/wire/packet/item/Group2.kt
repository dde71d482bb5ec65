/*
 * Groups nullable lists of update entries, scene options and missing-package states with an update
 * count, and compares, hashes and prints all six values; a null list never equals an empty one.
 */
package app.wire.packet.item

import app.cache.model.ParcelableState
import app.cache.model.SceneOptions
import app.cache.model.UpdateInfo
import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder

/**
 * totalUpdates is passed in rather than computed from the lists, so nothing here keeps it equal to
 * their combined size.
 */
class Group2(
    var updatedPrimary: List<UpdateInfo>?,
    var updatedRecommended: List<UpdateInfo>?,
    var updatedSystem: List<SceneOptions>?,
    var updatedOthers: List<UpdateInfo>?,
    var missingPackages: List<ParcelableState>?,
    val totalUpdates: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Group2) return false

        // On nullable lists, != treats two nulls as equal and a null against any list as unequal.
        if (updatedPrimary != other.updatedPrimary) return false
        if (updatedRecommended != other.updatedRecommended) return false
        if (updatedSystem != other.updatedSystem) return false
        if (updatedOthers != other.updatedOthers) return false
        if (missingPackages != other.missingPackages) return false
        if (totalUpdates != other.totalUpdates) return false

        return true
    }
    override fun hashCode(): Int {
        // Null lists add 0; with all five null and totalUpdates 5, the result stays 0 through each
        // step and ends at 5.
        var result = updatedPrimary?.hashCode() ?: 0
        result = 31 * result + (updatedRecommended?.hashCode() ?: 0)
        result = 31 * result + (updatedSystem?.hashCode() ?: 0)
        result = 31 * result + (updatedOthers?.hashCode() ?: 0)
        result = 31 * result + (missingPackages?.hashCode() ?: 0)
        result = 31 * result + totalUpdates
        return result
    }
    override fun toString(): String {
        // StringBuilder appends a null list as the text null.
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 191)).append(updatedPrimary)
            .append(TextDecoder.decode(byteArrayOf(), 219)).append(updatedRecommended)
            .append(TextDecoder.decode(byteArrayOf(), 186)).append(updatedSystem)
            .append(StringDecoder.decode(byteArrayOf(), 53)).append(updatedOthers)
            .append(StringDecoder.decode(byteArrayOf(), 235)).append(missingPackages)
            .append(TextDecoder.decode(byteArrayOf(), 122))
            .append(totalUpdates)
        return BuilderDecoder.finish(byteArrayOf(), 246, builder)
    }
}
