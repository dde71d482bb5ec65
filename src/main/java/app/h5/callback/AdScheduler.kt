/*
 * Sizes and positions a rounded FrameLayout from the real display metrics, an optional
 * navigation-bar height and the page's design dimensions, then attaches it as the WebView's only
 * child. When the callback still holds an activity, the container is stored on the callback and
 * handed to AdLoader with an AdResultCallback, keyed by the callback's title text.
 */
package app.h5.callback

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import ad.source.request.AdSourceInfo
import app.ad.loader.impl.AdCache
import app.ad.loader.impl.AdLoader
import app.ui.widget.drawable.RoundedDrawable
import app.util.codec.StringDecoder as CtorAligner
import app.util.codec.StringDecoder as MetricsHelper
import base.ui.core.util.DimenUtils
import n.xt.s.WebDrawActivity
import app.util.codec.StringDecoder as ObfuscatedFieldRefs

/**
 * Positions and inserts the native ad container into the H5 page.
 */
class AdScheduler(
    @JvmField val callback: WebDrawActivity.AdCallback,
    @JvmField val context: Context,
    @JvmField val webView: WebView,
    @JvmField val designHeight: Int,
    @JvmField val designWidth: Int
) : Runnable {
    override fun run() {
        val container = FrameLayout(context)
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        // Real metrics cover the whole display, including system bar areas, so screenH is the full
        // physical height.
        wm.defaultDisplay.getRealMetrics(dm)
        val ctx = context.applicationContext
        val res = ctx.resources
        val resourceId = res.getIdentifier(
            ObfuscatedFieldRefs.decode(byteArrayOf(), 249),
            CtorAligner.decode(byteArrayOf(), 90),
            CtorAligner.decode(byteArrayOf(), 178))
        // A zero identifier means the boolean resource was not found, so the flag starts as false.
        var hasNav = if (resourceId > 0) res.getBoolean(resourceId) else false
        // Optional override of the flag, looked up reflectively; any failure keeps the resource value
        try {
            val sysCls = Class.forName(ObfuscatedFieldRefs.decode(byteArrayOf(), 231))
            val getMthd = sysCls.getMethod(CtorAligner.decode(byteArrayOf(), 52),
                String::class.java)
            val modeName = getMthd.invoke(sysCls,
                ObfuscatedFieldRefs.decode(byteArrayOf(), 103)) as String?
            if (modeName == null) throw NullPointerException(CtorAligner.decode(byteArrayOf(), 43))
            if (CtorAligner.decode(byteArrayOf(), 170) == modeName) {
                hasNav = false
            } else if (ObfuscatedFieldRefs.decode(byteArrayOf(), 219) == modeName) {
                hasNav = true
            }
        } catch (e: Exception) {
        }
        // With no navigation bar, or when the dimension resource is missing, no height is
        // subtracted anywhere below.
        val navBarHeight = if (hasNav) {
            val resList = ctx.resources
            val h = resList.getIdentifier(
                ObfuscatedFieldRefs.decode(byteArrayOf(), 108),
                CtorAligner.decode(byteArrayOf(), 108),
                CtorAligner.decode(byteArrayOf(), 109))
            if (h > 0) resList.getDimensionPixelSize(h) else 0
        } else {
            0
        }
        val screenW = dm.widthPixels
        val screenH = dm.heightPixels
        val designMetrics = MetricsHelper.metricsOf(byteArrayOf(), 116, context.resources)
        val vpWidth = designMetrics.widthPixels
        val vpHeight = designMetrics.heightPixels
        // The part of the screen the WebView does not cover. It feeds the remaining-height
        // arithmetic below.
        val contentHeight = screenH - webView.height
        val verticalRemain = contentHeight - DimenUtils.dpToPx(webView.context, 24) - navBarHeight
        val statusBarPx = DimenUtils.dpToPx(webView.context, 24)
        // Ratio of the design height, less 40dp, to the helper's viewport height. It scales the
        // pixel offset computed next.
        val domToDp = (designHeight - DimenUtils.dpToPx(webView.context, 40)).toFloat() / vpHeight
        val domToDp2 = designWidth.toFloat() / vpWidth
        val topOffset = domToDp * (screenH - verticalRemain - statusBarPx - navBarHeight)
        // Design width over viewport width, times the screen width. It is used only as a side
        // margin when the width is clamped.
        val sideMargin = domToDp2 * screenW
        val padPx = DimenUtils.dpToPx(webView.context, 10)
        val closePx = DimenUtils.dpToPx(webView.context, 36)
        val padH = padPx * 2
        // Width follows the height left below the top offset, at a 4:2.3 ratio
        var vNeeded = ((screenH - (verticalRemain + topOffset + statusBarPx) - navBarHeight - padH) * 4 / 2.3 - closePx - padH).toInt()
        val params = ViewGroup.MarginLayoutParams(-1, -2)
        // A width wider than the screen is replaced by the screen width less a side margin on each
        // side.
        if (vNeeded > screenW) {
            vNeeded = screenW - sideMargin.toInt() * 2
        }
        // A width that is not positive leaves the MATCH_PARENT width set in the layout params.
        if (vNeeded > 0) {
            params.width = vNeeded
        }
        container.layoutParams = params
        // Integer halving of the leftover width centers the container horizontally.
        container.translationX = ((screenW - vNeeded) / 2) * 1.0f
        container.translationY = (topOffset + padPx) * 1.0f
        val drawable = RoundedDrawable(null, -1)
        // The radius is assigned and the drawable redrawn only when it is not already 8.
        if (drawable.radius != 8.0f) {
            drawable.radius = 8.0f
            drawable.invalidateSelf()
        }
        container.setBackgroundDrawable(drawable)
        // Clearing first keeps the new container as the WebView's only child, replacing any
        // earlier one.
        webView.removeAllViews()
        webView.addView(container)
        // Without an activity, the empty container stays in place and no ad is requested.
        if (callback.activity != null) {
            val title = callback.titleText
            callback.containerView = container
            val source: AdSourceInfo? = AdCache.getInstance().lookup(title)
            // An empty type is passed when AdCache has no entry for the title.
            val sourceType = source?.type ?: ""
            AdLoader.getInstance().loadAdIntoView(title, container, callback.activity,
                AdResultCallback(sourceType, title, callback, container))
        }
    }
}
