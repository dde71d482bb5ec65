package com.vellafen.openlib.ui.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.about.feed.OpenFeedTask
import app.lib.core.feature.flag.state.FeatureState
import app.ui.base.core.BaseBindingFragment
import app.ui.databinding.AboutBindingImpl
import app.ui.databinding.ProgressFrameBinding
import cn.wpandroideb.lictsalloy.vs.R

/** The about page: the app's version, and the customer-service entry that opens the feedback page ([OpenFeedTask]). */
class AboutFragment : BaseBindingFragment<ProgressFrameBinding>() {

    /** What the page shows: its title (with a dot while [type] is 1) and the version. */
    class AboutInfo(
        @JvmField val operationTitle: String?,
        @JvmField val version: CharSequence?,
        private val type: Int
    ) {
        fun getType(): Int = type
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        AboutBindingImpl(null, inflater.inflate(R.layout.openlib_fragment_about, container, false))

    override fun initLayout() {
        val context = requireContext()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        binding.setInfo(
            AboutInfo(getString(R.string.openlib_feedback), getString(R.string.openlib_version, version),
                if (FeatureState.getInstance().enabled) 1 else 0)
        )
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.customer.setOnClickListener { OpenFeedTask(this).run() }
    }
}
