/*
 * Carries one rendered ad's display data, fixed at construction: its layout, text, view, position,
 * tags, link, source and image. Mutable click, binding, visibility and size state is set
 * afterwards. Equality and hashing use only the constructor values, so changing the mutable fields
 * leaves an AdView equal to, and hashed the same as, before.
 */
package app.ads.cache.holder

import app.util.codec.StringDecoder
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.screen.model.PairConsumer
import app.util.codec.StringDecoder as Base64KeyDecoder

class AdView(
    val layoutId: Int,
    val title: String,
    val description: String,
    val view: View,
    val index: Int,
    val tags: List<String>?, val url: String, val source: String, val image: Bitmap?
) {
    var clickListener: View.OnClickListener? = null

    var clickCount = 0

    var viewConsumer: PairConsumer<ViewGroup, List<View>>? = null

    var visibility = 0

    // size of the ad's view in px (0: as it comes)
    var width = 0
    var height = 0

    /**
     * Compares every constructor value, image and tags by their own equals, where null matches
     * only null.
     */
    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdView) return false
        val that: AdView = other
        if (layoutId != that.layoutId) return false
        if (title != that.title) return false
        if (description != that.description) return false
        if (view != that.view) return false
        if (index != that.index) return false
        if (tags != that.tags) return false
        if (url != that.url) return false
        if (source != that.source) return false
        return if (image != that.image) false else true
    }

    /**
     * Starts from layoutId and folds in each further field as 31 * result + hash, with null tags
     * or image adding 0. For example, layoutId 2 followed by a title hashing to 5 gives 31*2+5 =
     * 67 before the next field.
     */
    @Override
    override fun hashCode(): Int {
        var result = layoutId
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + view.hashCode()
        result = 31 * result + index
        result = 31 * result + if (tags != null) tags.hashCode() else 0
        result = 31 * result + url.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + if (image != null) image.hashCode() else 0
        return result
    }

    /**
     * Joins decoded labels with each constructor value in declaration order and ends with ')'; the
     * mutable fields are left out.
     */
    @Override
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 128) +
                layoutId +
                Base64KeyDecoder.decrypt2(byteArrayOf(), 173) +
                title +
                Base64KeyDecoder.decrypt2(byteArrayOf(), 45) +
                description +
                StringDecoder.decode(byteArrayOf(), 152) +
                view +
                Base64KeyDecoder.decrypt2(byteArrayOf(), 81) +
                index +
                Base64KeyDecoder.decrypt2(byteArrayOf(), 167) +
                tags +
                Base64KeyDecoder.decrypt2(byteArrayOf(), 104) +
                url +
                Base64KeyDecoder.decrypt2(byteArrayOf(), 52) +
                source +
                StringDecoder.decode(byteArrayOf(), 108) +
                image +
                ')'
    }
}
