package com.vellafen.module.viewContainer

import android.content.Context
import android.view.View

/**
 * A piece of a page that builds its own view ([createView]) and shows data of type [T] ([bind]);
 * the page adds [rootView] to its layout.
 */
abstract class BaseViewContainer<T>(val context: Context) {

    lateinit var rootView: View

    val contentView: View get() = rootView

    abstract fun createView(context: Context): View

    fun attachView(view: View) {
        rootView = view
    }

    fun setContentView(view: View) {
        rootView = view
    }

    open fun bind(context: Context, data: T) {
    }
}
