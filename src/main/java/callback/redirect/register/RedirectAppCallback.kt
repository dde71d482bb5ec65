/*
 * Adds redirect mappings to the RedirectManager singleton in the onCreate hook of IAppCallback;
 * every other hook is empty. Each key and value is produced at runtime by StringDecoder, which is
 * also imported under the alias Base64KeyDecoder, from a byte array and an integer argument.
 */
package callback.redirect.register

import app.util.codec.StringDecoder
import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.route.redirect.RedirectManager
import app.util.codec.StringDecoder as Base64KeyDecoder

class RedirectAppCallback : IAppCallback {
    // Registers the redirect mappings when the application is created
    override fun onCreate(application: Application) {
        // Each register call takes a decoded key and a decoded value and returns an object that
        // accepts the next register call, so four pairs are added in this order.
        RedirectManager.instance.register(Base64KeyDecoder.decrypt2(byteArrayOf(),132), StringDecoder.decrypt(
            byteArrayOf(),239)).register(StringDecoder.decrypt(
            byteArrayOf(),224), StringDecoder.decrypt(
            byteArrayOf(),22)).register(Base64KeyDecoder.decrypt2(
            byteArrayOf(),179), Base64KeyDecoder.decrypt2(
            byteArrayOf(),193)).register(Base64KeyDecoder.decrypt2(
            byteArrayOf(),58), Base64KeyDecoder.decrypt2(
            byteArrayOf(),188))
    }

    override fun getPriority(): Int = 0

    override fun onTerminate(application: Application) {
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

}
