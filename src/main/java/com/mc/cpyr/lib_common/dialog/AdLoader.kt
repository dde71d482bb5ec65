package com.mc.cpyr.lib_common.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.base.ui.core.dialog.BaseDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Shows the game pages' reward dialogs for [host] and hands each dialog's result code to its callback. */
class AdLoader(host: LifecycleOwner) {
    private val results = CompositeDisposable()

    init {
        host.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) results.clear()
        })
    }

    fun show(dialog: BaseDialogFragment, manager: FragmentManager, tag: String, callback: (Int) -> Unit) {
        results.add(dialog.showForResult(manager, tag).subscribe { callback(it) })
    }

    /** [show] under the name the lottery page calls. */
    fun loadAd(dialog: BaseDialogFragment, manager: FragmentManager, tag: String, callback: (Int) -> Unit) =
        show(dialog, manager, tag, callback)
}
