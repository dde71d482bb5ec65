/*
 * Lists selection-state categories, each with an arrow and a title. Toggle clicks are forwarded to
 * the listener passed in the constructor. Each bind attaches a fresh SelectToggleClickListener,
 * which flips the state's flag itself before calling that listener.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import app.config.model2.SelectionState
import app.resources.R
import app.module.clean.databinding.CleanupItemMediaCatogryBinding

class MediaCleanupAdapter(
    var listener: (Boolean, SelectionState, Int) -> Unit
) : BindingRecyclerAdapter<SelectionState>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = inflater.inflate(R.layout.cleanup_item_media_catogry, parent, false)
        return MediaViewHolder(binding)
    }

    inner class MediaViewHolder(view: View):
        BindingViewHolder(view) {

        // Gives the click listeners access to the enclosing adapter.
        val outerAdapter: MediaCleanupAdapter
            get() = this@MediaCleanupAdapter

        override fun bindData(data: SelectionState) {
            binding as CleanupItemMediaCatogryBinding
            // Both branches set the arrow, so a recycled row never shows an arrow left from an
            // earlier item.
            if (data.flag) {
                binding.arrow.setBackgroundResource(R.drawable.cleanup_icon_arrow_down_black)
            } else {
                binding.arrow.setBackgroundResource(R.drawable.cleanup_icon_arrow_up_black)
            }
            // Rebinding replaces the listener, so it holds the state that was bound last.
            binding.toggle.setOnClickListener(SelectToggleClickListener(this, data))
            // A count of 1 to 4 picks one of four titles. Any other count, such as 0 or 5, leaves
            // titleText as the recycled view had it.
            when (data.count) {
                1 -> {
                    binding.titleText.text = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 168)
                }
                2 -> {
                    binding.titleText.text = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 16)
                }
                3 -> {
                    binding.titleText.text = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 237)
                }
                4 -> {
                    binding.titleText.text = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 159)
                }
            }
        }

    }
}
