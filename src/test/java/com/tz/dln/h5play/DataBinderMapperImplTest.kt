package com.tz.dln.h5play

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.wpandroideb.lictsalloy.vs.R
import core.feature.h5.generated.binding.ActiveStatus
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Test
    fun h5PageLayoutGetsItsBindingThroughTheAppsMapper() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // the app's binder mapper loads the H5 module's mapper by its package, which binds its page layout
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.h5_draw_ep, null, false)
        assertTrue(binding.toString(), binding is ActiveStatus)
    }
}
