/*
 * A rounded, solid-colour wallet badge whose visibility is fixed at construction by AppProxy's
 * tracking check. Init parses a colour string attribute and builds a GradientDrawable with a 16dp
 * corner radius. It needs an Application for this, taken from AppContextHolder or found by
 * reflection and then cached there. setUserGold animates the shown amount from the current gold
 * text to the new value, and an external listener does the per-frame update.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.analytics.throttle.AppProxy
import app.config.holder.AppContextHolder
import app.config.holder.SizeInfo
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import cn.wpandroideb.lictsalloy.vs.R
import app.common.lib.res.databinding.UserWalletBinding
import app.ui.header.click.WalletValueAnimatorListener
import kotlin.text.toFloatOrNull
import app.util.codec.StringDecoder

/**
 * 用户钱包控件
 */
class CommonUserWalletView @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null, defStyleAttr:Int=0): ConstraintLayout(context,attrs,defStyleAttr){
    private var walletColor: String
    val binding: UserWalletBinding =DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.libcommon_view_user_wallet, this,true)

    init {
        // Shown only when tracking is not allowed; otherwise GONE, so it takes no layout space.
        this.visibility= if(!AppProxy.isTrackingAllowed())View.VISIBLE else View.GONE

        val typedArray= context.obtainStyledAttributes(attrs,R.styleable.CommonUserWalletView)
        this.walletColor= typedArray.getString(R.styleable.CommonUserWalletView_common_wallet_color)?:StringDecoder.decode(byteArrayOf(), 167)
        //背景设置成圆角纯色
        val walletLayout=binding.walletLayout
        // Here width carries the drawable shape, height the colour int and ratio the corner radius
        // in px.
        val sizeInfo=SizeInfo().apply {
            width= GradientDrawable.RECTANGLE
            // A blank or unparseable colour gives 0, which is fully transparent, and a parse error
            // is printed rather than thrown.
            height= if (walletColor.isNotEmpty()){
                try {
                    Color.parseColor(walletColor.trim())
                }catch (e:Exception){
                    e.printStackTrace()
                    0
                }
            }else{
                0
            }
        }
        //未设置全局Application时通过反射获取
        var application: Application? = AppContextHolder.application
        if (application == null) {
            Log.w("DrawableBuilder", "reflectContext called")
            application = try {
                // Tries ActivityThread first, then AppGlobals, and construction throws
                // IllegalStateException if both fail.
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                }
            }
            // Cached so that later instances skip the reflection.
            AppContextHolder.application = application
        }
        // For example, a density of 2.0 gives a 32 px radius.
        sizeInfo.ratio=16f*application.resources.displayMetrics.density//固定的,16dp换算成px
        val drawable=GradientDrawable()
        drawable.setColor(sizeInfo.height)
        if (sizeInfo.ratio!=0f){
            drawable.cornerRadius=sizeInfo.ratio
        }
        drawable.shape=sizeInfo.width
        walletLayout.background=drawable
        typedArray.recycle()

    }

    fun setUserGold(gold:Float){
        // The start is the current text read as a float, or 0 if it is not numeric; text 12.5 and
        // gold 20 animate from 12.5 to 20 over one second.
        val anim=ValueAnimator.ofFloat(binding.goldText.text.toString().toFloatOrNull()?:0f, gold)
        anim.duration=1000
        anim.addUpdateListener(WalletValueAnimatorListener(this))
        anim.start()
    }
}
