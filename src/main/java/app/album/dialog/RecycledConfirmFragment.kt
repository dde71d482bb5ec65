/*
 * A confirmation dialog for removing a list of pages, shown before anything is removed. The caller
 * passes in the pages, a mode string and a listener, and this must happen before the view is
 * created, because createBinding reads them only once. createBinding then picks one of two button
 * rows from the mode and wires the buttons. It builds the title, message, detail and footer texts
 * from the page count and the first page's url, and requests an ad into the image container. Only
 * the confirm button calls back into the listener.
 */
package app.album.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.core.dialog.BaseDialogFragment
import app.album.dialog.DialogBackground
import app.ad.loader.impl.AdLoader
import app.ui.overlay.holder.ViewHostFactory
import app.gallery.album.R
import app.gallery.swipe.PageViewHolder
import app.data.model3.Page
import app.gallery.ui.binding.SceneInfo
import app.util.TextStyler
import app.util.codec.StringDecoder as StringDecryptor
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as StringCipher

class RecycledConfirmFragment : BaseDialogFragment() {

    /**
     * Only delete must be implemented; the other callbacks have empty default bodies, and only
     * delete is called here.
     */
    interface RecycledConfirmListener {
        fun onDismiss() {}
        fun delete()
        fun refresh() {}
        fun onCancel() {}
    }

    /**
     * Assigned in createBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SceneInfo
    /**
     * Stays null until setListener is called, in which case confirm simply dismisses.
     */
    private var viewModelHolder: RecycledConfirmListener? = null
    /**
     * If the mode matches neither value tested in createBinding, both button rows keep their
     * layout defaults.
     */
    private var mode: String = ""
    private val items = mutableListOf<Page>()

    /**
     * Copies the elements into items, so later changes to the caller's list are not seen; a second
     * call replaces the earlier data.
     */
    fun setData(list: List<Page>, mode: String) {
        this.mode = mode
        items.clear()
        items.addAll(list)
    }

    fun setListener(listener: RecycledConfirmListener) {
        this.viewModelHolder = listener
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.cleanupx_dialog_recycled_confirm, container, false)
        // The mode decides which of the two button rows is shown
        if (mode == StringCipher.decode(byteArrayOf(), 9)) {
            binding.deleteContainer.visibility = View.VISIBLE
            SpanUtils.setVisibility(byteArrayOf(), 102, binding.cancelContainer, 8)
        } else if (mode == StringCipher.decode(byteArrayOf(), 74)) {
            binding.cancelContainer.visibility = View.VISIBLE
            binding.deleteContainer.visibility = View.GONE
        }

        // The dismiss and delete buttons both only close the dialog.
        binding.dismissButton.setOnClickListener { dismiss() }
        binding.deleteButton.setOnClickListener { dismiss() }
        // delete runs before dismiss, so the listener acts while the dialog is still showing.
        binding.confirmButton.setOnClickListener { viewModelHolder?.delete(); dismiss() }

        val size = items.size
        // With no items, the url falls back to "", and the prefix tests below run against that;
        // otherwise only the first page decides the wording for the whole list.
        val firstUrl = items.firstOrNull()?.url ?: ""
        val typeRace = if (firstUrl.startsWith(StringCipher.decode(byteArrayOf(), 167))) {
            StringDecryptor.decrypt(byteArrayOf(), 143)
        } else {
            StringDecryptor.decrypt(byteArrayOf(), 196)
        }
        val typeDelete = if (firstUrl.startsWith(StringDecryptor.decrypt(byteArrayOf(), 129))) {
            StringDecryptor.decrypt(byteArrayOf(), 82)
        } else {
            StringDecryptor.decrypt(byteArrayOf(), 160)
        }
        binding.titleView.text = "${typeDelete}${StringDecryptor.decrypt(byteArrayOf(), 222)}"
        val messageView = binding.messageView
        messageView.text = SpanUtils.newBuilder(byteArrayOf(), 235, messageView)
                .append(StringCipher.decode(byteArrayOf(), 105)).append(typeDelete).toString()
        val boldSpan = TextStyler()
        // The count and the chosen type text are combined once, then reused in both the detail and
        // footer texts.
        val dangerSpan = SpanUtils.modifySpan(size, typeRace)
        val dangerSummary = boldSpan.colorize(dangerSpan, (Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 38))))
        val dangerBuilder = SpannableStringBuilder()
        dangerBuilder.append(StringDecryptor.decrypt(byteArrayOf(), 82)).append(dangerSummary).append(boldSpan.colorize(StringCipher.decode(byteArrayOf(), 102), (Color.parseColor(StringCipher.decode(byteArrayOf(), 222)))))

        val cancelBuilder = SpannableStringBuilder()
        cancelBuilder.append(dangerSummary).append(boldSpan.colorize(StringCipher.decode(byteArrayOf(), 133), (Color.parseColor(StringCipher.decode(byteArrayOf(), 113)))))
        binding.detailView.text = dangerBuilder
        binding.footerView.text = cancelBuilder
        // Shows an ad inside the dialog's container
        AdLoader.getInstance().requestAdWithDefaults(
                StringDecryptor.decrypt(byteArrayOf(), 196),
                ViewHostFactory.wrap(binding.imageContainer),
                this,
                PageViewHolder()
        ) { }
        return binding
    }

    override fun getBackgroundDrawable(): Drawable {
        return DialogBackground(context, 0)
    }

    companion object {
        /**
         * Runs once, when the companion object is first initialized; both results are discarded.
         */
        init {
            StringDecryptor.decrypt(byteArrayOf(), 77)
            StringCipher.decode(byteArrayOf(), 209)
        }
    }
}
