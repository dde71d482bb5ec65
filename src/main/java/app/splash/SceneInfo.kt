/*
 * Drives the splash screen from ad entry status, chosen by enum ordinal. Ordinal 3 whitens the
 * container and refreshes the splash image. Ordinal 4 reports -1 to the fragment's btnObserver, 6
 * reports -3 and 7 reports -2, and the last two also remove the fragment. Other ordinals do
 * nothing beyond the optional debug log.
 */
package app.splash

import app.util.codec.StringDecoder
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.ads.cache.holder.AdEntry
import ad.source.request.AdRequest
import app.core.log.Logs
import app.screen.model.ValueConsumer
import app.core.log.isLoggable as isLogEnabled
import app.shared.tools.android.view.ext.refreshVisibility
import app.ui.databinding.FetchConfigBlock
import app.util.codec.StringDecoder as Base64KeyDecoder

/**
 * 根据广告状态更新开屏界面并回传结果
 */
class SceneInfo<T>(private val fragment: SplashAdFragment) : ValueConsumer<AdEntry<AdRequest>?> {
    override fun accept(value: AdEntry<AdRequest>?) {
        // The parameter is nullable but is cast to a non-null AdEntry, so a null entry throws
        // here.
        val entry = value as AdEntry<*>

        if (isLogEnabled(1)) {
            val message =
                StringDecoder.decode(byteArrayOf(), 63) + entry.status
            Logs.debug(message.toString())
        }

        // Ordinals follow the status enum's declaration order, so reordering that enum changes
        // which branch runs.
        when (entry.status.ordinal) {
            3 -> {
                (fragment.binding() as FetchConfigBlock).splashContainer
                    .setBackgroundDrawable(ColorDrawable(Color.WHITE))
                (fragment.binding() as FetchConfigBlock).splashImage
                    .refreshVisibility()
            }

            4 -> {
                fragment.btnObserver.notifyResult(-1)
            }

            6 -> {
                fragment.btnObserver.notifyResult(-3)
                fragment.dismissIfAttached()
            }

            7 -> {
                if (isLogEnabled(3)) {
                    val message =
                        Base64KeyDecoder.decrypt2(byteArrayOf(), 80)
                    Logs.warn(message.toString())
                }
                fragment.btnObserver.notifyResult(-2)
                fragment.dismissIfAttached()
            }

            else -> {}
        }
    }
}
