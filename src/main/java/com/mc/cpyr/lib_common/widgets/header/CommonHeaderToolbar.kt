/*
 * A header toolbar built from an inflated data-binding layout and set up once in init from two XML
 * attributes: a background drawable and an integer theme that decides whether the back button and
 * the wallet view are shown. Clicks on both controls go to listener objects that are given this
 * toolbar, and a ToolbarListener can be stored on it. Callers pass balances through
 * setWalletBalance, which hands them to the wallet view's animated setter.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.view.View
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import cn.wpandroideb.lictsalloy.vs.R
import app.common.lib.res.databinding.ToolbarBinding
import app.ui.header.click.ToolbarBackClickListener
import app.ui.header.click.ToolbarRightClickListener

class CommonHeaderToolbar @JvmOverloads constructor(context: Context,attrs: AttributeSet?=null,defStyleAttr:Int=0):ConstraintLayout(context,attrs,defStyleAttr){

    //todo:适配皮肤变化时的图标

    private var theme:Int=0//0:只显示返回按钮;非0时显示用户钱包按钮;2时隐藏返回按钮
    private lateinit var binding: ToolbarBinding
    private var background: Drawable
    /**
     * Null until setToolbarListener is called; internal, so code in the same module can read it.
     */
    internal var toolbarListener: ToolbarListener? = null
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), LayoutIds.libcommon_view_toolbar, this,true)
        val typedArray= context.obtainStyledAttributes(attrs,R.styleable.CommonHeaderToolbar)
        // Falls back to plain white when the attribute is not set.
        this.background = typedArray.getDrawable(R.styleable.CommonHeaderToolbar_common_toolbar_bg)?: ColorDrawable(Color.WHITE)
        this.theme=typedArray.getInt(R.styleable.CommonHeaderToolbar_common_toolbar_theme,0)
        // Both checks read the same value, so theme 1, or any value other than 0 or 2, shows both
        // controls.
        binding.walletView.isVisible=0!=this.theme
        binding.backButton.isVisible=2!=this.theme
        binding.toolbarContainer.background=background
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be read again.
        typedArray.recycle()

        //侦听回调
        binding.backButton.setOnClickListener(ToolbarBackClickListener(this))
        binding.walletView.setOnClickListener(ToolbarRightClickListener(this))

    }

    fun getWalletView():CommonUserWalletView{
        return binding.walletView
    }

    /** Where the coins fly to: the wallet. */
    fun getGoldView(): View = binding.walletView

    fun setToolbarListener(listener:ToolbarListener){
        this.toolbarListener=listener
    }

    /**
     * No balance is kept here; the wallet view animates from whatever amount it currently shows.
     */
    fun setWalletBalance(balance:Float){
        //设置属性得有动画
        binding.walletView.setUserGold(balance)
    }

    interface ToolbarListener{
        fun onBackClick()

        fun onWalletClick()

    }

}
