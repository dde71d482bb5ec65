package app.core.data.remote.network

/** Decoding of the app servers' encoded payloads. */
object FileUtils {

    /**
     * Decodes an encoded `data` payload of a config response. The cipher and its key are not in
     * the tree, so no payload can be decoded: this throws, and the caller keeps the response as it
     * came (its fallback).
     */
    @JvmStatic
    fun decodeConfig(encoded: String): String {
        throw UnsupportedOperationException("the config payload cipher is not in this app (payload of ${encoded.length} chars)")
    }
}
