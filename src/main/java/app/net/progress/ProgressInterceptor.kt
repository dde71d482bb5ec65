/*
 * Lets the request proceed, then swaps the response body for one that reports read progress to the
 * given listener as the body is consumed.
 */
package app.net.progress

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ProgressInterceptor(
    private val listener: ProgressListener
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The !! throws when the response carries no body.
        return  response.newBuilder().body(ProgressResponseBody(response.body!!, listener)).build()
    }

}
