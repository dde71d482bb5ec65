/*
 * Builds a confirm dialog from a DialogBean handed in through newInstance. onCreateView fills the
 * title, message and button texts from the bean and wires both buttons.
 */
package com.vellafen.module.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.wpandroideb.lictsalloy.vs.R

/**
 * The cleaning screens' confirm dialog: a title, a message and two buttons; the confirm button
 * runs [DialogBean.onConfirm], the cancel button [DialogBean.onCancel]; either closes the dialog.
 */
class NormalDialogFragment : DialogFragment() {

    class DialogBean(
        val title: String,
        val content: CharSequence,
        val confirmText: String,
        val cancelText: String,
        val onConfirm: () -> Unit,
        val onCancel: (() -> Unit)? = null
    )

    var bean: DialogBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cleanup_dialog_normal, container, false)
        // Without a bean, the layout comes back unfilled and its buttons get no listeners.
        val bean = bean ?: return view
        view.findViewById<TextView>(R.id.dialog_title).text = bean.title
        view.findViewById<TextView>(R.id.dialog_content).text = bean.content
        view.findViewById<TextView>(R.id.dialog_confirm).apply {
            text = bean.confirmText
            setOnClickListener {
                // The dialog is asked to close before the callback runs, so anything the callback
                // opens comes after this dialog has started closing.
                dismiss()
                bean.onConfirm()
            }
        }
        view.findViewById<TextView>(R.id.dialog_cancel).apply {
            text = bean.cancelText
            setOnClickListener {
                dismiss()
                // onCancel is optional; with none, the cancel button only closes the dialog.
                bean.onCancel?.invoke()
            }
        }
        return view
    }

    companion object {
        /**
         * The bean lives only in this instance's field, not in the arguments Bundle, so a copy the
         * system recreates has no bean and shows the unfilled layout.
         */
        fun newInstance(bean: DialogBean) = NormalDialogFragment().apply { this.bean = bean }
    }
}
