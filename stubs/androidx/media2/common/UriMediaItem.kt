package androidx.media2.common

import android.net.Uri

/** Stand-in for media2's UriMediaItem: a media URI with its metadata. */
class UriMediaItem private constructor(val uri: Uri, val metadata: MediaMetadata?) {
    class Builder(private val uri: Uri) {
        private var metadata: MediaMetadata? = null
        fun setMetadata(metadata: MediaMetadata) = apply { this.metadata = metadata }
        fun build() = UriMediaItem(uri, metadata)
    }
}
