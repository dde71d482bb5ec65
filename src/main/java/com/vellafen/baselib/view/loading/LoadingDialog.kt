/*
 * Shows a centered loading dialog with an optional message line. setMessage stores the text and
 * applies it only once onCreate has inflated the layout and found the text view, and onCreate
 * reapplies the stored text, so a message set before showing still appears.
 */
package com.vellafen.baselib.view.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.vellafen.baselib.R

/**
 *    desc   : 加载框
 */
class LoadingDialog : Dialog {
    @JvmField
    var message // 加载文本
            : String? = null
    /**
     * Null until onCreate runs, so earlier setMessage calls only store the text.
     */
    @JvmField
    var loadingText: TextView? = null
    fun setMessage(message: String?) {
        this.message = message
        if (loadingText != null) {
            // Null or empty hides the view without clearing it: setMessage("") after "Loading"
            // hides the old text rather than erasing it.
            var visibility = View.GONE
            // 当文本为空的时候隐藏这个 TextView
            if (!TextUtils.isEmpty(message)) {
                visibility = View.VISIBLE
                loadingText!!.text = message
            }
            loadingText!!.visibility = visibility
        }
    }

    constructor(context: Context) : super(context, R.style.BaseLoadingDialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            // Edits the window's attribute object in place to wrap content and center it.
            val params = window.attributes
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.CENTER
            }
        }
        val rootView = View.inflate(context, R.layout.base_progress_loading, null)
        loadingText = rootView.findViewById(R.id.loading_text_tv)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        setContentView(rootView, params)
        setMessage(message)
    }
}
