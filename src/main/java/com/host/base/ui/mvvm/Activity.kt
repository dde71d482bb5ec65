package com.host.base.ui.mvvm

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.viewmodel.BaseViewModel

/**
 * Base of a screen built from a data-binding layout and a view model. [onCreate] runs
 * [initOnCreate], binds [getLayoutId] as the content ([mainActivityBinding]), makes the
 * [viewModel] ([createViewModel]), then [initView] and [initData].
 */
abstract class Activity<B : ViewDataBinding> : AppCompatActivity() {

    /** The binding of the screen's layout. */
    lateinit var mainActivityBinding: B
        private set

    /** The screen's view model. */
    lateinit var viewModel: BaseViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initOnCreate(savedInstanceState)
        mainActivityBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mainActivityBinding.lifecycleOwner = this
        viewModel = createViewModel()
        initView()
        initData()
    }

    /** Runs first in [onCreate], before the layout is set. */
    open fun initOnCreate(savedInstanceState: Bundle?) {
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): BaseViewModel

    /** Sets up the views once the layout is bound. */
    abstract fun initView()

    /** Loads what the views show, after [initView]. */
    abstract fun initData()
}
