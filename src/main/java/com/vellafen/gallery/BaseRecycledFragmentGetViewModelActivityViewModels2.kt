/*
 * Supplies the hosting activity's default ViewModelProvider.Factory, the factory that activity
 * uses by default to create view models.
 */
package com.vellafen.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class BaseRecycledFragmentGetViewModelActivityViewModels2(@JvmField val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    /**
     * Must run while attached, since requireActivity throws otherwise.
     */
    override fun invoke(): ViewModelProvider.Factory {

        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
