/*
 * Fills a header with title, subtitle, SSID and password lines from the hotspot config held in the
 * activity-scoped WifiApViewModel's toastEvent. Without a config, placeholder texts are shown.
 * With an empty password, the password line becomes an underlined link that tries
 * ComponentStarter, ClassNameLauncher and SettingsStarter in turn until one launches. The header
 * is enabled only when a config with a non-empty password exists.
 */
package app.ui.scene.dialog

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.base.core.BindingFragment
import app.databinding.HeaderBinding
import app.net.tether.hotspot.WifiHotspot
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as TextBuilders
import app.util.codec.StringDecoder

class HeaderFragment : BindingFragment() {

   /**
    * Implementations return true only when they launched an activity, which lets the click handler
    * stop at the first success.
    */
   interface ActivityStarter {
      fun startActivity(context: Context): Boolean
   }

   /**
    * It is lazy so requireActivity runs only after the fragment is attached, and using the
    * activity as owner yields the instance shared with that activity.
    */
   private val viewModelLazy = lazy { ViewModelProvider(requireActivity()).get(WifiApViewModel::class.java) }

   override fun createHeaderView(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
      return HeaderBinding.inflate(inflater, group, false)
   }

   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)
      (viewBinding() as HeaderBinding).apply {
         titleText.text = Base64KeyDecoder.decrypt2(byteArrayOf(), 230)
         subtitleText.text = StringDecoder.decrypt(byteArrayOf(), 94)
         // A null event or null data falls to the placeholder branch, while non-null data of
         // another type throws ClassCastException at this cast.
         val data = viewModelLazy.value.toastEvent.getValue()?.data as WifiHotspot.HotspotConfig?
         if (data != null) {
            ssidText.text = TextBuilders.builderFor(byteArrayOf(), 192, ssidText).append(StringDecoder.decrypt(byteArrayOf(), 40)).append(data.ssid).toString()
            if (data.password.isNullOrEmpty()) {
               passwordText.text = StringDecoder.decrypt(byteArrayOf(), 5)
               // The underline flag is OR-ed into the existing paint flags, so other flags on the
               // view stay set.
               passwordText.paintFlags = passwordText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
               passwordText.setOnClickListener(click@{
                  val context = it.context
                  // stop at the first starter that manages to launch its activity
                  listOf(ComponentStarter(this@HeaderFragment), ClassNameLauncher(this@HeaderFragment), SettingsStarter(this@HeaderFragment)).forEach {
                     if (it.startActivity(context)) {
                        return@click
                     }
                  }
               })
            } else {
               passwordText.text = TextBuilders.builderFor(byteArrayOf(), 40, passwordText).append(StringDecoder.decrypt(byteArrayOf(), 50)).append(data.password).toString()
            }
         } else {
            ssidText.text = Base64KeyDecoder.decrypt2(byteArrayOf(), 226)
            passwordText.text = StringDecoder.decrypt(byteArrayOf(), 147)
         }
         // For example, a config whose password is "" gives false, no config gives false, and only
         // a non-empty password gives true.
         setEnabledState(!(data == null || data.password.isNullOrEmpty()))
      }
   }

   override fun onDestroyView() {
      super.onDestroyView()
   }
}
