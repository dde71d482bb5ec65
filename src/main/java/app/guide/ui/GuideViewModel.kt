/*
 * Holds one screen's guide state: a lazily created DazibaoGuide and the Guide now shown, dismissed
 * on release.
 */
package app.guide.ui

import app.online.config.SessionManager
import app.base.mvvm.UiEventViewModel
import com.mc.cpyr.guide.Guide
import com.vellafen.module.dazibao.manager.DazibaoGuide
import app.util.codec.StringDecoder as TextCipher

class GuideViewModel : UiEventViewModel() {

    val dazibaoGuide by lazy { DazibaoGuide() }

    var guide: Guide? = null

    override fun onRelease() {
        guide?.dismiss()
    }

    /**
     * True only when a session exists and its message config has a non-blank SDK type.
     */
    fun shouldShowGuide(): Boolean {
        val msgCfg = SessionManager.getSession()?.msgCfg
        return msgCfg != null && msgCfg.getSdkType().isNotBlank()
    }

    companion object {
        init {
            TextCipher.decode(byteArrayOf(), 210)
        }
    }
}
