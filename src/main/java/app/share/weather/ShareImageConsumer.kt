/*
 * Takes an image path from an RxJava stream and shares it through SocialManager. The path, the
 * constructor's type and a share type go into a map. That map is merged into a second map holding
 * two computed entries, which is shared when social agent 1 is supported; otherwise a short toast
 * is shown.
 */
package app.share.weather

import android.widget.Toast
import app.di.AppGraph
import app.ui.toast.ToastUtils
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import io.reactivex.rxjava3.functions.Consumer

class ShareImageConsumer<T : Any>(public val type: Int, public val wxManager: WXManager) : Consumer<T> {
    override fun accept(t: T) {
        // Despite the generic T, every emitted value must be a String, or the cast throws
        // ClassCastException.
        val param = t as String
        val data = HashMap<String, String>()
        data["imagePath"] = param
        data["type"] = type.toString()
        data["shareType"] = "0"
        val wxManager = wxManager
        val type = type
        var result = true
        if (SocialManager.getInstance().isSupportSocialAgent(1)) {
            val data2 = HashMap<String, String>()
            data2[o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 124)] =
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 224)
            data2[o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 45)] = type.toString()
            // The entries of data are copied last, so on any key clash they overwrite the two
            // computed entries.
            data.keys.forEach { data2[it] = data.getValue(it) }
            SocialManager.getInstance().share(data2)
        } else {
            // The social agent is unavailable: show a hint instead of sharing
            result = false
            // The application context is used because this consumer holds no Activity.
            Toast.makeText(
                AppGraph.baseAppComponent
                    .application(), OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 26), Toast.LENGTH_SHORT
            ).show()
        }
        if (!result) {
            ToastUtils.showToast("")
        }
    }
}
