/*
 * Observes the selection list and switches the delete and select-all buttons together. An empty
 * list makes both unclickable at half opacity, and any other list restores them. The value is cast
 * to List, so a value of another type throws.
 */
package app.clean.document.sort

import app.clean.document.sort.ImgCleanFragment as DialogFragmentBase

import androidx.lifecycle.Observer

class EmptyStateObserver<T>(val fragment: DialogFragmentBase) : Observer<T> {
    override fun onChanged(value: T) {
        // With nothing selected the action buttons are dimmed and stop reacting to clicks
        if ((value as List<*>).isEmpty()) {
            fragment.binding.deleteButton.isClickable = false
            fragment.binding.deleteButton.alpha = 0.5f
            fragment.binding.selectAllButton.isClickable = false
            fragment.binding.selectAllButton.alpha = 0.5f
        } else {
            // Even a single selected item makes both buttons clickable and fully opaque again.
            fragment.binding.deleteButton.isClickable = true
            fragment.binding.deleteButton.alpha = 1.0f
            fragment.binding.selectAllButton.isClickable = true
            fragment.binding.selectAllButton.alpha = 1.0f
        }
    }
}
