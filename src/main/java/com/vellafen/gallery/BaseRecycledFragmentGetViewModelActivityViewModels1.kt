/*
 * Supplies the hosting activity's ViewModelStore, so view models are scoped to the activity, not
 * the fragment.
 */
package com.vellafen.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class BaseRecycledFragmentGetViewModelActivityViewModels1(@JvmField val fragment: Fragment) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    /**
     * Throws IllegalStateException if the fragment is not attached.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
