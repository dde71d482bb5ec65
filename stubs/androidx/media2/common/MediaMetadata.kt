package androidx.media2.common

/** Stand-in for media2's MediaMetadata (media2 is not served): texts by key. */
class MediaMetadata private constructor(val texts: Map<String, CharSequence>) {
    class Builder {
        private val texts = HashMap<String, CharSequence>()
        fun putText(key: String, value: CharSequence) = apply { texts[key] = value }
        fun build() = MediaMetadata(texts)
    }

    companion object {
        const val METADATA_KEY_TITLE = "android.media.metadata.TITLE"
    }
}
