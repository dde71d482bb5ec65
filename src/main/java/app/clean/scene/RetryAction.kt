/*
 * When invoked, passes 4 and the fragment's pageEntries to appendTo on the shared ActionStore.
 */
package app.clean.scene

import app.listing.store.ActionStore
import com.vellafen.module.tx.TxCleanFragment

class RetryAction(private val fragment: TxCleanFragment) : () -> Unit {

    override fun invoke() {
        ActionStore.getInstance().appendTo(4, fragment.pageEntries);
    }
}
