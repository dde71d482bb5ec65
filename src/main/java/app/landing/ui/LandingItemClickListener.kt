/*
 * Handles a tap on a landing list item by sending two analytics reports and then opening the
 * tapped entry. Both reports read the ScenesViewModel through the host fragment: the first is
 * built from the scene configuration's key, the second from the current scene's names and style
 * code.
 */
package app.landing.ui

import app.util.codec.StringDecoder
import android.view.View
import app.analytics.throttle.EventDispatcher
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.base.mvvm.SimpleBindingFragment
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.BaseScenesLanding
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.text.SpanUtils
import java.util.HashMap

class LandingItemClickListener(val host: SimpleBindingFragment) : OnItemClickListener<Any> {

    override fun onItemClick(view: View, position: Int, t: Any) {
        // The cast throws ClassCastException if the adapter holds anything other than
        // BaseScenesLanding.
        val temp = t as BaseScenesLanding
        val clickType = LandingEvents.clickType
        val sceneKey = (host.getMModel() as ScenesViewModel).sceneConfig().getSceneItem().key
        val params = SpanUtils.buildEventParams(byteArrayOf(), 219, sceneKey)
        params.put(StringDecryptorRoot.decrypt(byteArrayOf(), 43), sceneKey)
        SpanUtils.dispatchEvent(byteArrayOf(), 200, EventDispatcher, params)
        (host.getMModel() as ScenesViewModel).currentScene().apply {
            val sceneItem = this.getSceneItem()
            val extWord = StringBuilder()
            // Each id's name is followed by "+", so ids [1, 2] named A and B give "A+B+", with a
            // trailing separator.
            for (id in this.sceneIds){
                extWord.append(this.getSceneName(id)).append("+")
            }
            val eventData = HashMap<String,String>()
            // Only style codes 201 and 202 add an extra entry; any other code sends just the label
            // and the tapped scene's name.
            when(this.styleCode){
                201 -> eventData[StringDecoder.decode(byteArrayOf(), 183)] = extWord.toString()
                202 -> eventData[StringDecoder.decode(byteArrayOf(), 76)] = StringDecoder.decode(byteArrayOf(), 193)
            }
            eventData[StringDecoder.decode(byteArrayOf(), 7)] = sceneItem.label
            eventData[StringDecryptorRoot.decrypt(byteArrayOf(), 96)] = this.getSceneName(this.sceneIds[position])
            EventDispatcher.onEvent(StringDecryptorRoot.decrypt(byteArrayOf(), 147),eventData)
        }
        // The scene is entered only after both events have been dispatched.
        temp.enterScene(host.requireContext())
    }
}
