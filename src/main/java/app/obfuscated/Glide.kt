// Members of Glide's RequestManager and RequestBuilder under the obfuscated names the code's call lines
// use (import the member to use it).
@file:Suppress("FunctionName")

package app.obfuscated

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** RequestManager.asBitmap */
fun RequestManager.ooO0oO0o(): RequestBuilder<Bitmap> = asBitmap()

/** RequestBuilder.thumbnail(sizeMultiplier) */
fun <T> RequestBuilder<T>.o0ooO0oo(sizeMultiplier: Float): RequestBuilder<T> = thumbnail(sizeMultiplier)
