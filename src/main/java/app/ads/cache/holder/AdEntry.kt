/*
 * Wraps a value with its ad status and a tag string, none of which change after construction. The
 * nested objects re-export ad status constants under two groupings, and ERROR appears in both as
 * the same constant.
 */
package app.ads.cache.holder

import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdEntry<T>(
    val value: T,
    val status: AdStatus,
    val tag: String
) {

    /** The entry's tag, under the name the popup's ad callback reads. */
    val payload: String get() = tag

    /** The statuses, under the names the ad code gives them here. */
    object Status {
        @JvmField val NORMAL = AdStatus.NORMAL
        @JvmField val INITED = AdStatus.INITED
        @JvmField val FINISHED = AdStatus.FINISHED
        @JvmField val SHOWN = AdStatus.SHOWN
        @JvmField val CLICKED = AdStatus.CLICKED
        @JvmField val EARNED = AdStatus.EARNED
        @JvmField val CLOSED = AdStatus.CLOSED
        @JvmField val ERROR = AdStatus.ERROR
    }

    /** The statuses the flow's video page reads. */
    object EnableStatus {
        @JvmField val SHOW = AdStatus.SHOW
        @JvmField val CLICK = AdStatus.CLICK
        @JvmField val ERROR = AdStatus.ERROR
        @JvmField val CLOSE = AdStatus.CLOSE
    }

    /**
     * Only AdEntry<*> is tested, so the type argument is not checked: two entries with equal
     * value, status and tag are equal whatever T they were declared with.
     */
    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdEntry<*>) return false
        val that: AdEntry<*> = other
        if (value != that.value) return false
        if (status != that.status) return false
        if (tag != that.tag) return false
        return true
    }

    /**
     * A null value contributes 0. For example, if value, status and tag hash to 1, 2 and 3, this
     * gives 31, then 31*31+2 = 963, then 963*31+3 = 29856.
     */
    @Override
    override fun hashCode(): Int {
        var result = 0
        result = 31 * (if (value != null) value.hashCode() else 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }

    /**
     * Interleaves decoded labels with value, status and tag, and closes with ')'.
     */
    @Override
    override fun toString(): String {
        val buffer: StringBuilder = StringBuilder()
        return buffer.append(Base64KeyDecoder.decrypt2(byteArrayOf(), 255))
            .append(value).append(StringDecoder.decode(byteArrayOf(), 24)).append(status)
            .append(StringDecoder.decode(byteArrayOf(), 143)).append(tag).append(')').toString()
    }
}
