/*
 * Starts an activity by explicit package and class names taken from StringDecoder, through the
 * host fragment. It is one of the fallback starters that the header's password link tries in
 * order.
 */
package app.ui.scene.dialog

import android.content.Context
import android.content.Intent
import app.util.codec.StringDecoder as Base64KeyDecoder

class ClassNameLauncher constructor(val host: HeaderFragment) : HeaderFragment.ActivityStarter {
   override fun startActivity(context: Context): Boolean {
      val intent = Intent().apply {
         val pkg = Base64KeyDecoder.decrypt2(byteArrayOf(), 240)
         val clazz = Base64KeyDecoder.decrypt2(byteArrayOf(), 58)

         setClassName(pkg, clazz)
      }
      return try {
         host.startActivity(intent)
         true
      } catch (e: Exception) {
         false
      }
   }
}
