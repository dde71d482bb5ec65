/*
 * Describes a flow by its source, style, optional sense parameters and an ordered list of path
 * entries. Each public accessor first calls parser(), which on first use splits the entries into a
 * step-ordered name list and a name-to-PathAd map, and builds the flow key once. These caches are
 * transient, so they are rebuilt after deserialization. Equality, hashing and the param map all go
 * through that flow key.
 */
package com.tz.gg.appproxy.config.bean

import androidx.annotation.Keep
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils
import common.util.collection.maps.MapUtils
import app.util.codec.StringDecoder
import java.io.Serializable

@Keep
class FlowPath(
    val from: String,
    val style: String,
    // Path
    val paths: List<String>,
    val senseParams: String = ""
) : Serializable {
    /**
     * Names in step order, so step n is found at index n-1; duplicate names stay here even though
     * the map keeps only one.
     */
    @Transient
    private var pathNames: MutableList<String> = mutableListOf()

    /**
     * Stays empty until parsing; with no paths it stays empty and parser() re-checks it on every
     * call.
     */
    @Transient
    private var pathHash: Map<String, PathAd> = emptyMap()

    /**
     * An empty value means the key has not been built yet.
     */
    @Transient
    private var cachedKey: String = ""

    // Read back from its serialized form, the path is built anew so that the transient fields above are set.
    private fun readResolve(): Any = FlowPath(from, style, paths, senseParams)

    /**
     * Pairs a path name with its ad name; equality and hash cover both fields.
     */
    class PathAd(@JvmField val name: String, @JvmField val adName: String) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is PathAd && name == other.name && adName == other.adName
        }

        override fun hashCode(): Int {
            return name.hashCode() * 31 + adName.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 62)).append(name)
                .append(StringDecoder.decode(byteArrayOf(), 190)).append(adName)
            return SpanUtils.appendDecoded(byteArrayOf(-28), 205, builder)
        }
    }

    // Splits every path entry into its path name and ad name, then builds the flow key once.
    private fun parser() {
        if (paths.isNotEmpty() && pathHash.isNullOrEmpty()) {
            val hash = hashMapOf<String, PathAd>()
            // Clearing first keeps a repeated parse from appending the names twice.
            pathNames.clear()
            for (path in paths) {
                // Blank entries still add an empty name, so step numbers stay aligned with paths;
                // for ["a", "", "b"], step 3 still gives "b".
                val po = if (path.isNullOrEmpty()) {
                    PathAd("", "")
                } else {
                    val ads = path.split(*emptyArray<String>())
                    when {
                        ads.isEmpty() -> {
                            PathAd("", "")
                        }

                        ads.size == 1 -> {
                            PathAd(ads[0], "")
                        }

                        ads.size > 1 -> {
                            PathAd(ads[0], ads[1])
                        }

                        else -> {
                            PathAd("", "")
                        }
                    }
                }
                // For a duplicate name the later entry replaces the earlier one in the map.
                hash[po.name] = po
                pathNames.add(po.name)
            }
            pathHash = hash
        }
        if (cachedKey.isNullOrEmpty()) {
            // Blank sense parameters become "" and the others are trimmed.
            val sense = senseParams.trim().let { re ->
                re.ifEmpty { null }
            } ?: ""
            cachedKey = paths.joinToString(StringDecoder.decode(byteArrayOf(), 253), transform = PathTransform.PATH_TRANSFORM)
            // The from, style and sense parts form the prefix, and the joined paths are appended
            // after it.
            cachedKey = SpanUtils.startWith(
                arrayOf(from, style, sense).joinToString(Base64KeyDecoder.decrypt2(byteArrayOf(), 69), transform = PathTransform.PART_TRANSFORM),
                '/'
            ).append(cachedKey).toString()
        }
    }

    fun containsPath(path: String): Boolean {
        parser()
        // An empty query never matches, even when a blank entry stored "" as a key.
        return if (path.isEmpty()) {
            false
        } else {
            pathHash.containsKey(path)
        }
    }

    fun containsStep(step: Int): Boolean {
        // A step that is out of range maps to "", which containsPath rejects.
        return containsPath(getStepPath(step))
    }

    fun getStepPath(step: Int): String {
        parser()
        // Steps are 1-based; step 0, a negative step or one past the end gives "" (with two paths,
        // step 3 gives "").
        return pathNames.getOrElse(step - 1) { "" }
    }

    fun getStepAdName(step: Int): String {
        return getPathAdName(getStepPath(step))
    }

    fun getPathAdName(path: String): String {
        parser()
        return if (path.isEmpty()) {
            ""
        } else {
            val item = pathHash[path]
            // An unknown path gives "" rather than null.
            item?.adName ?: ""
        }
    }

    val flowKey: String get() {
        parser()
        return cachedKey
    }

    val param: Map<String, String> get() {
        return MapUtils.mapOf(Pair(Base64KeyDecoder.decrypt2(byteArrayOf(), 205), flowKey))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact class check rather than an instanceof test.
        if (other?.javaClass != FlowPath::class.java) return false
        other as FlowPath
        parser()
        other.parser()
        return flowKey == other.flowKey
    }

    override fun hashCode(): Int {
        // Built from the same key as equals, so equal flows hash alike.
        return flowKey.hashCode() * 31
    }
}
