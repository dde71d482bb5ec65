/*
 * Stand-in for the device-ID SDK's global requester (not served). The real one asks the SDK's
 * server for tokens after the given delay; with no such server here it notes each request.
 */
package com.sdk.core.base.global

object Global {

    class Requester {
        /** The requests made, by name, with the delay each asked for. */
        val requests = mutableListOf<Pair<String, Long>>()

        fun token(delay: Long) = note("token", delay)
        fun tokenKeys(delay: Long) = note("tokenKeys", delay)
        fun tokenReferrer(delay: Long) = note("tokenReferrer", delay)
        fun tokenDone(delay: Long) = note("tokenDone", delay)

        @Synchronized
        private fun note(name: String, delay: Long) {
            requests.add(name to delay)
        }
    }

    @JvmField
    val requester = Requester()
}
