/*
 * Handles the result code from a permission request. A result of -1 reports true at once, and any
 * other result, null included, re-shows the permission dialog until the retry counter on
 * PermissionRequester reaches 2.
 */
package app.network.throttle

import androidx.fragment.app.FragmentActivity
import app.screen.model.ValueConsumer

class PermissionRetryAction(val onResult: ValueConsumer<Boolean>, val activity: FragmentActivity): Function1<Int?, Unit>{
    override fun invoke(p1: Int?) {
        when(p1){
            // -1 is the success result
            -1 -> {
                onResult.accept(true)
            }
            else -> {
                // ask again until the attempt counter reaches 2
                if(++PermissionRequester.retryCount >= 2){
                    onResult.accept(false)
                }else{
                    // The counter lives on PermissionRequester, not on this instance, and nothing
                    // here resets it: starting from 0, the first failure makes it 1 and re-shows
                    // the dialog, and the second makes it 2 and reports false.
                    PermissionRequester.showPermissionDialog(
                        activity, onResult
                    )
                }
            }
        }
    }
}
