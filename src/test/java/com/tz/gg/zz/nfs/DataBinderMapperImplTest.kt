/*
 * Inflates a module layout through DataBindingUtil from the application's context. It checks that
 * the result is the module's generated PasswordDialogFragment binding class, which shows the
 * app-level mapper reaches this module's mapper for that layout id.
 */
package com.tz.gg.zz.nfs

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import cn.wpandroideb.lictsalloy.vs.R
import core.ui.news.feed.scenes.databinding.PasswordDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Test
    fun theAppsMapperBindsTheModulesCardScreenThroughThisModulesMapper() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // the module's layout tags are hidden strings (""), as its layouts carry them
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.cs__layout_card_screen, null, false)
        assertTrue(binding is PasswordDialogFragment)
    }
}
