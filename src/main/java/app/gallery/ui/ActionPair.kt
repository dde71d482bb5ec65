/*
 * Bridges RecycledConfirmListener callbacks to lambdas: delete() runs onDelete and refresh() runs
 * onRefresh.
 */
package app.gallery.ui

import app.album.dialog.RecycledConfirmFragment.RecycledConfirmListener

class ActionPair(val onDelete: () -> Unit, val onRefresh: () -> Unit) : RecycledConfirmListener {
    override fun delete() {
        onDelete.invoke()
    }

    override fun refresh() {
        onRefresh.invoke()
    }
}
