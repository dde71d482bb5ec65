package app.base.ui.core.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Dialog fragment whose content is a data binding. The dialogs name their hooks differently, so
 * each hook has several names; a dialog overrides one of them and the others pass on:
 * - content: [createView] (with the saved state, returning the view), [inflateBinding],
 *   [createView], [createBinding], [onCreateView] (returning a binding); without any, the layout
 *   of [getLayoutId] is inflated
 * - window, applied when the dialog starts: width [getDialogWidth]; height [getDialogHeight] or
 *   [getPeekHeight]; gravity [getDialogGravity], [getGravity] or [getThemeResId] (the dialogs
 *   return Gravity values from it); background [getBackgroundDrawable] or
 *   [createBackgroundDrawable]; anything else in [setupWindow]
 * - style [getDialogStyle] or [getLayoutStyle]; theme [getTheme] or [getThemeRes]
 *
 * A dialog shown with [showForResult] ([showDialog]) reports, once dismissed, the code last given to
 * [setResult] ([setResultCode], [notifyResult]), 0 if none.
 */
abstract class BaseDialogFragment : DialogFragment() {

    private var contentBinding: ViewDataBinding? = null
    private var resultCode = 0
    private var resultSubject: PublishSubject<Int>? = null

    /** The binding made by the content hooks, if any. */
    protected val viewDataBinding: ViewDataBinding?
        get() = contentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(getDialogStyle(), getThemeRes())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding?.lifecycleOwner = viewLifecycleOwner
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentBinding?.unbind()
        contentBinding = null
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = inflateBinding(inflater, container)
        contentBinding = binding
        return binding?.root
    }

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        createView(inflater, container)

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        createBinding(inflater, container)

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        onCreateView(inflater, container)

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        val layoutId = getLayoutId()
        return if (layoutId != 0) DataBindingUtil.inflate(inflater, layoutId, container, false) else null
    }

    open fun getLayoutId(): Int = 0

    open fun getDialogStyle(): Int = getLayoutStyle()

    open fun getLayoutStyle(): Int = STYLE_NO_TITLE

    open fun getThemeRes(): Int = 0

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = getPeekHeight()

    open fun getPeekHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogGravity(): Int = getGravity()

    open fun getGravity(): Int = getThemeResId()

    open fun getThemeResId(): Int = Gravity.CENTER

    open fun getBackgroundDrawable(): Drawable? = createBackgroundDrawable()

    open fun createBackgroundDrawable(): Drawable? = null

    open fun setupWindow(window: Window) {
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
        window.setLayout(getDialogWidth(), getDialogHeight())
        window.setGravity(getDialogGravity())
        setupWindow(window)
    }

    fun setResult(code: Int) {
        resultCode = code
    }

    fun setResultCode(code: Int) = setResult(code)

    fun notifyResult(code: Int) = setResult(code)

    /** Shows the dialog; the observable gives its result code when it is dismissed. */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        val subject = PublishSubject.create<Int>()
        resultSubject = subject
        resultCode = 0
        show(manager, tag)
        return subject
    }

    fun showDialog(manager: FragmentManager, tag: String?): Observable<Int> = showForResult(manager, tag)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val subject = resultSubject ?: return
        resultSubject = null
        subject.onNext(resultCode)
        subject.onComplete()
    }
}
