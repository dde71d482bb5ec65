package app.config.xml

import android.content.Context
import app.di.AppGraph
import app.core.log.Logs
import app.core.log.report
import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder as StringCodec
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Base class for loading simple XML configuration files.
 *
 * Uses XmlPullParser for streaming parsing.
 *
 * Notes:
 * - Child values: `<item>42</item>`.
 * - Nested child elements are skipped.
 * - Initial load is lazy.
 */
abstract class XmlConfigLoader {

    /**
     * Root tag to match.
     */
    abstract val rootTag: String

    @Throws(IOException::class)
    abstract fun openStream(): InputStream

    /**
     * Application context from the base app component.
     */
    val context: Context
        get() = AppGraph.baseAppComponent.context()

    /**
     * Parsed configuration entries.
     *
     * Loaded on access while the list is still empty.
     */
    var entries: List<ConfigEntry> = mutableListOf()
        get() {
            if (field.isEmpty()) {
                try {
                    loadEntries()
                } catch (e: Exception) {
                    Logs.report(
                        e,
                        BuilderDecoder.appendDecoded(
                            byteArrayOf(),
                            147,
                            StringBuilder()
                                .append(StringCodec.decode(byteArrayOf(), 114))
                                .append(rootTag)
                        )
                    )
                }
            }
            return field
        }

    /**
     * Map of entries for quick lookup by key.
     */
    private val entriesByKey = HashMap<String, ConfigEntry>(16)

    /**
     * Parses the XML into ConfigEntry list.
     *
     * Notes:
     * - Supports only direct child elements as entries.
     * - Skips nested subtrees.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun loadEntries() {
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
        parser.setFeature(StringCodec.decode(byteArrayOf(), 223), false)
        openStream().use { inputStream ->
            InputStreamReader(
                inputStream,
                StringCodec.decode(
                    byteArrayOf(),
                    14
                )
            ).use { reader ->
                parser.setInput(reader)

                // Advance to root
                var eventType = parser.eventType
                while (eventType != XmlPullParser.START_TAG) {
                    eventType = parser.next()
                }

                val loadedEntries = parseEntries(parser)

                // Update cache atomically
                synchronized(this) {
                    entries = loadedEntries
                    entriesByKey.clear()
                    for (e in loadedEntries) entriesByKey[e.key] = e
                }
            }
        }
    }

    /**
     * Collects the child elements of [rootTag] as entries.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseEntries(parser: XmlPullParser): List<ConfigEntry> {
        parser.require(XmlPullParser.START_TAG, null, rootTag)
        val entries = mutableListOf<ConfigEntry>()
        var currentEntry: ConfigEntry? = null

        while (!(parser.next() == XmlPullParser.END_TAG && parser.name == rootTag)) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    currentEntry?.let {
                        skipSubtree(parser)
                    }
                    currentEntry = ConfigEntry(parser.name, "")
                }

                XmlPullParser.TEXT -> {
                    currentEntry?.value = parser.text ?: ""
                }

                XmlPullParser.END_TAG -> {
                    currentEntry?.let { entries.add(it) }
                    currentEntry = null
                }
            }
        }
        return entries
    }

    /**
     * Skips the current element's subtree; the parser must be at a START_TAG.
     */
    private fun skipSubtree(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
            }
        }
    }

    /**
     * Gets a string value by key.
     */
    fun getString(key: String): String {
        if (entries.isEmpty()) return ""
        return entriesByKey[key]?.value ?: ""
    }

    /**
     * Represents a parsed config entry.
     */
    class ConfigEntry(
        var key: String,
        var value: String
    ) {
        override fun equals(other: Any?): Boolean {
            return this === other || (other is ConfigEntry && key == other.key && value == other.value)
        }

        override fun hashCode(): Int {
            return key.hashCode() * 31 + value.hashCode()
        }

        override fun toString(): String {
            return BuilderDecoder.appendDecoded(
                byteArrayOf(),
                29,
                StringBuilder()
                    .append(TextDecoder.decode2(byteArrayOf(), 101)).append(key)
                    .append(TextDecoder.decode2(byteArrayOf(), 75)).append(value)
            )
        }
    }

    /**
     * Loader that opens an XML file from the app's assets.
     */
    class AssetConfigLoader(
        private val fileName: String,
        override val rootTag: String,
    ) : XmlConfigLoader() {

        @Throws(IOException::class)
        override fun openStream(): InputStream = context.assets.open(fileName)
    }

    companion object
}
