/*
 * Shows a welcome dialog that the user can close only through its confirm or cancel button. Each
 * button logs an event, passes a result code to setResult and dismisses the dialog; confirm also
 * stores the current time and calls LauncherFacade.release(). onActivityCreated fills the shared
 * view model's title and link text, binds it to the layout, and maps permission strings to
 * LinkSpec rows shown by ItemAdapter through PermissionViewHolder. createBinding must run before
 * onActivityCreated, because binding is lateinit and is read there.
 */
package app.welcome.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.codec.StringDecoder as TextDecoder
import app.lib.base.core.common.adapter.BaseListAdapter
import app.common.kit.base.view.holder.BaseViewHolder
import app.di.AppGraph
import app.lib.base.core.common.util.ScreenUtils
import app.base.ui.core.dialog.BaseDialogFragment
import app.settings.prefs.PrefsStore
import app.open.main.R
import app.open.main.databinding.ItemPermissionsBinding
import app.open.main.databinding.WelcomeDialogBinding
import app.sdk.core.common.info.AppInfo
import app.analytics.throttle.EventDispatcher
import app.browser.launcher.LauncherFacade
import app.util.codec.StringDecoder
import kotlin.math.roundToInt

/**
 * 欢迎页面
 */
class WelcomeDialog : BaseDialogFragment() {
    /**
     * Scoped to the activity, so the dialog and any other fragment of that activity get the same
     * LinkTextFormatter instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LinkTextFormatter::class.java)
    }

    lateinit var binding: WelcomeDialogBinding

    /**
     * Eighty percent of the screen width, rounded; for example, 1080 px gives 864 px.
     */
    override fun getDialogWidth(): Int {
        return (ScreenUtils.getScreenWidth() * 0.8f).roundToInt()
    }

    /**
     * 加载布局
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        binding = WelcomeDialogBinding.inflate(inflater, container, false)

        binding.confirmButton.setOnClickListener {
            EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 96))
            setResult(Activity.RESULT_OK)
            val time = System.currentTimeMillis()

            // One timestamp is written through both stores, so the two saved values always match.
            PrefsStore.getInstance().setCount(time)
            PrefsStore.putLong(TextDecoder.decode(byteArrayOf(), 62), time)
            LauncherFacade.release()
            // The state-loss variant avoids a crash if the click arrives after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }

        binding.cancelButton.setOnClickListener {
            EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 64))
            // Cancel passes -2 rather than an Activity constant, so the receiver must test for
            // that exact value.
            setResult(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 29))
        // The view model is attached before its values are set, so the LiveData updates below
        // reach the bound views.
        binding.setViewModel(viewModel)
        viewModel.primaryText.value = StringDecoder.decode(byteArrayOf(), 159) + AppInfo.getAppName()

        val str = AppGraph.baseAppComponent.application().getText(R.string.open_welcome_continue_hint2)
        // linkify turns the resource text into a spannable whose link spans need the movement
        // method below to respond to taps.
        val spannable = viewModel.linkify(str)
        viewModel.secondaryText.value = spannable
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        val requiredPermission = arrayOf<String>()

        // Each permission string becomes one row, in array order. Recognised names get their icon,
        // title and description strings.
        val permissions = requiredPermission.indices.map { index ->
            val permission = requiredPermission[index]
            val app = AppGraph.baseAppComponent.application()
            when (permission) {
                StringDecoder.decode(byteArrayOf(), 152) -> {
                    LinkSpec(R.drawable.open__icon_map, app.getString(R.string.open_perm_name_weizhi), app.getString(R.string.open_perm_desc_weizhi), permission)
                }
                TextDecoder.decode(byteArrayOf(), 130) -> {
                    LinkSpec(R.drawable.open__icon_sheb, app.getString(R.string.open_perm_name_shebei), app.getString(R.string.open_perm_desc_shebei), permission)
                }
                StringDecoder.decode(byteArrayOf(), 233) -> {
                    LinkSpec(R.drawable.open__icon_cunchu, app.getString(R.string.open_perm_name_cunchu), app.getString(R.string.open_perm_desc_cunchu), permission)
                }
                else -> {
                    // An unmatched permission still gets a row, with no icon and empty texts, so
                    // list positions stay aligned with the array.
                    LinkSpec(0, "", "", permission)
                }
            }
        }

        binding.permissionList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.permissionList.adapter = ItemAdapter(context = requireContext(), items = permissions.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches don't close the dialog, so a result is set only by the
        // two buttons.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps the list passed in by the dialog and creates one PermissionViewHolder per row.
     */
    class ItemAdapter(context: Context, items: List<LinkSpec>) : BaseListAdapter<PermissionViewHolder, LinkSpec>(context, items) {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates PermissionViewHolder
            // instances.
            holder as PermissionViewHolder
            (getItem(position) as LinkSpec?)?.also {
                holder.bind(it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = ItemPermissionsBinding.inflate(inflater, parent, false)
            return PermissionViewHolder(item)
        }
    }

    class PermissionViewHolder(item: ItemPermissionsBinding) : BaseViewHolder(item) {
        override fun bindItem(item: Any, position: Int) {
            // This entry point from the base holder casts to LinkSpec, so it fails on any other
            // item type.
            bind(item as LinkSpec)
        }

        fun bind(link: LinkSpec) {
            val item = binding as ItemPermissionsBinding
            item.setItem(link)
            // Applies the binding right away, so a recycled row never shows the previous item's
            // data for a frame.
            item.executePendingBindings()
        }
    }

    companion object
}
