/*
 * Builds a permission dialog whose title and message come from optional arguments, and wires OK
 * and cancel buttons to listeners that report an event and dismiss it. newInstance packs a scene
 * id and key into the arguments. requestPermission stores the scene id that both listeners read,
 * reports an exposure and shows the dialog. The dialog's size is a fixed density-scaled box.
 */
package app.scenes.permission.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.core.dialog.BaseDialogFragment
import app.di.AppGraph
import app.common.base.core.shared.view.drawable.AdLoader
import app.permission.autostart.common.EventReporter
import app.scenes.permission.databinding.PermissionDialogBinding
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as MetricsReader
import app.util.codec.StringDecoder
import androidx.fragment.app.FragmentManager

class PermissionDialogFragment : BaseDialogFragment() {
    lateinit var binding: PermissionDialogBinding
    /**
     * Starts empty and is overwritten by requestPermission, possibly with null, and both button
     * listeners dereference it with `!!`.
     */
    var sceneId: String? = ""

    companion object {
        init {
            // Decoded once on class load; the results are not used
            StringDecoder.decrypt(byteArrayOf(), 137)
            StringDecoder.decrypt(byteArrayOf(), 198)
        }

        /**
         * Only fills the arguments bundle; the dialog is displayed through requestPermission.
         */
        fun newInstance(sceneId: String, key: String) = PermissionDialogFragment().apply {
            arguments = Bundle().apply {
                putString(Base64KeyDecoder.decrypt2(byteArrayOf(), 93), sceneId)
                putString(Base64KeyDecoder.decrypt2(byteArrayOf(), 1), key)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = PermissionDialogBinding.inflate(inflater, container, false)
        // Each text is set only when its argument is present; otherwise the layout's own text
        // stays.
        arguments?.getString(StringDecoder.decrypt(byteArrayOf(), 46))?.let {
            binding.titleView.text = it
        }
        arguments?.getString(StringDecoder.decrypt(byteArrayOf(), 53))?.let {
            binding.messageView.text = it
        }

        // Each listener holds this fragment so it can read sceneId and call dismiss.
        binding.okButton.setOnClickListener(OkClickListener(this))
        binding.cancelButton.setOnClickListener(CancelClickListener(this))

        return binding
    }

    override fun getDialogWidth(): Int {
        val resources = AppGraph.baseAppComponent.context().resources
        // Converts 311 dp to pixels, rounding to the nearest value: at density 2.0, 2.0 × 311 +
        // 0.5 = 622.5, which truncates to 622.
        return (MetricsReader.displayMetrics(byteArrayOf(), 200, resources).density * 311.0f + 0.5f).toInt()
    }

    override fun getDialogHeight(): Int {
        val resources = AppGraph.baseAppComponent.context().resources
        // Same conversion for 361 dp: at density 3.0, 3.0 × 361 + 0.5 = 1083.5, which truncates to
        // 1083.
        return (MetricsReader.displayMetrics(byteArrayOf(), 200, resources).density * 361.0f + 0.5f).toInt()
    }

    override fun createBackgroundDrawable(): Drawable = AdLoader(context, 0)

    fun requestPermission(fragmentManager: FragmentManager, sceneId: String?, key: String?) {
        this.sceneId = sceneId
        // sceneId is stored before this line, so a null key throws here after the assignment but
        // before the dialog is shown.
        EventReporter.reportExposure(sceneId, key!!)
        val tag = Base64KeyDecoder.decrypt2(byteArrayOf(), 78)
        show(fragmentManager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
