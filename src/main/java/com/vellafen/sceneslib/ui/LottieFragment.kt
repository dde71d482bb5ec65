package com.vellafen.sceneslib.ui

import androidx.databinding.ViewDataBinding
import app.base.mvvm.UiEventViewModel

/** [BaseLottieFragment] for scenes that read their binding and view model by casting. */
abstract class LottieFragment : BaseLottieFragment<ViewDataBinding, UiEventViewModel>()
