// Member of OkHttp's HttpLoggingInterceptor under the obfuscated name the code's call lines use
// (import the member to use it).
@file:Suppress("FunctionName")

package app.obfuscated

import okhttp3.logging.HttpLoggingInterceptor

/** HttpLoggingInterceptor.level = level */
fun HttpLoggingInterceptor.ooO00(level: HttpLoggingInterceptor.Level) {
    this.level = level
}
