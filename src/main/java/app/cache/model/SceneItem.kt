/*
 * Holds one scene's display data. Two secondary constructors map other scenes' argument lists onto
 * the primary fields, and several read-only aliases expose those fields under other names. Each
 * secondary constructor delegates to the primary one, so the init block runs for every instance.
 * Setters change the mutable fields in place, and those fields take part in the data class's
 * equals and hashCode.
 */
package app.cache.model

import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder as ToStringHelper
import com.vellafen.sceneslib.entity.SceneCategory
import app.util.codec.StringDecoder

/**
 * Unless given, tag is empty, timestamp is 0, category is ALL and enabled is false; the first
 * secondary constructor passes its own category, which may be null.
 */
data class SceneItem(
    val type: Int,
    val key: String,
    val label: String,
    var description: String,
    var iconUrl: String,
    var path: String,
    var summary: CharSequence,
    var title: CharSequence,
    var tag: String = "",
    var callback: (() -> Unit)? = null,
    var timestamp: Long = 0L,
    var category: SceneCategory? = SceneCategory.ALL,
    var hint: CharSequence? = null,
    var enabled: Boolean = false,
    /** The speed scene's (12) highlighted line: the scene's hint. */
    val lineText: CharSequence? = null
) {
    init {
        // Example: hint "a" with lineText "b" ends with hint "b"; with lineText null, the given
        // hint is kept.
        if (lineText != null) hint = lineText
    }


    /** The QQ scene's form: the same fields under its names, in the same order. */
    constructor(
        id: Int, title: String, iconRes: String, cardBg: String, iconColor: String, hint: String,
        buttonTitle: String, buttonColor: String, iconRight: String, category: SceneCategory?
    ) : this(
        type = id, key = title, label = iconRes, description = cardBg, iconUrl = iconColor, path = hint,
        summary = buttonTitle, title = buttonColor, tag = iconRight, category = category
    )

    /** The phone speed-up scene's form: its used-storage line ([spanText]) is the scene's hint. */
    constructor(
        type: Int, key: String, label: String, description: String, iconUrl: String, path: String,
        summary: String, title: String, tag: String, spanText: CharSequence
    ) : this(type, key, label, description, iconUrl, path, summary, title, tag, hint = spanText)

    // The scenes read these fields under other names.
    val name: String get() = key

    val subtitle: CharSequence get() = summary

    val sceneKey: String get() = key

    val desc: String get() = description

    /**
     * Reads the same field as subtitle, so a new summary changes both.
     */
    val buttonText: CharSequence get() = summary

    /**
     * The JVM name avoids a clash with the setSummary setter that Kotlin already generates for the
     * summary property.
     */
    @JvmName("putSummary")
    fun setSummary(text: CharSequence) {
        summary = text
    }

    /**
     * Renamed for the same reason as putSummary, here against title's generated setter.
     */
    @JvmName("putTitle")
    fun setTitle(text: CharSequence) {
        title = text
    }

    /** Shows [text] as the scene's result line. */
    fun update(text: CharSequence) {
        // Writes title, not summary, so the result text replaces whatever title held.
        title = text
    }

    fun setResultText(text: CharSequence) = update(text)

    /**
     * Has no storage of its own; reads and writes go to timestamp.
     */
    var lastShownTime: Long
        get() = timestamp
        set(value) {
            timestamp = value
        }

    var onEnter: (() -> Unit)?
        get() = callback
        set(value) {
            callback = value
        }

    /**
     * Appends every primary field in declaration order except lineText, which shows through hint
     * when it is non-null.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 82))
            .append(type)
            .append(TextDecoder.decode(byteArrayOf(), 181))
            .append(key)
            .append(TextDecoder.decode(byteArrayOf(), 59))
            .append(label)
            .append(StringDecoder.decode(byteArrayOf(), 144))
            .append(description)
            .append(StringDecoder.decode(byteArrayOf(), 15))
            .append(iconUrl)
            .append(StringDecoder.decode(byteArrayOf(), 1))
            .append(path)
            .append(StringDecoder.decode(byteArrayOf(), 86))
            .append(summary)
            .append(TextDecoder.decode(byteArrayOf(), 54))
            .append(title)
            .append(StringDecoder.decode(byteArrayOf(), 127))
            .append(tag)
            .append(StringDecoder.decode(byteArrayOf(), 31))
            .append(callback)
            .append(StringDecoder.decode(byteArrayOf(), 198))
            .append(timestamp)
            .append(StringDecoder.decode(byteArrayOf(), 245))
            .append(category)
            .append(TextDecoder.decode(byteArrayOf(), 23))
            .append(hint)
            .append(TextDecoder.decode(byteArrayOf(), 123))
            .append(enabled)
        return ToStringHelper.appendAndBuild(byteArrayOf(), 199, builder)
    }
}
