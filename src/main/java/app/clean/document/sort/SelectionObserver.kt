/*
 * Refreshes the owner's list only for emitted ids in its source set; a non-Int value throws.
 */
package app.clean.document.sort

import androidx.lifecycle.Observer

class SelectionObserver<T>(private val owner: CyleLorFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val id = value as Int
        if (owner.sourceIds.contains(id)) {
            CyleLorFragment.refreshList(owner, id)
        }
    }
}
