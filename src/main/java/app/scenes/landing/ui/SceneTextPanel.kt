package app.scenes.landing.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.ui.base.BaseFragment

/** A landing page's scene panel: the scene's lines as text rows (see [lines]). */
abstract class SceneTextPanel : BaseFragment() {
    protected lateinit var rows: LinearLayout

    protected val sceneModel: ScenesViewModel by lazy {
        ViewModelProvider(requireActivity(), ScenesViewModelFactory())[ScenesViewModel::class.java]
    }

    abstract fun lines(): List<CharSequence>

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        rows = LinearLayout(inflater.context)
        rows.orientation = LinearLayout.VERTICAL
        return rows
    }

    override fun initView() {
        rows.removeAllViews()
        for (line in lines()) {
            val row = TextView(requireContext())
            row.text = line
            rows.addView(row)
        }
    }

    override fun initData() {
    }
}
