/*
 * Shows or hides the host activity's size text based on the current title in the host's view model
 * whenever the observed string changes. The emitted value is ignored: the title is read fresh from
 * the view model each time and is copied into the size text only when it passes all three checks
 * below.
 */
package app.cleanup.appmanager.size

import android.view.View
import androidx.lifecycle.Observer
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import host.cleanup.appmanager.AppManagerActivity

internal class AdScheduler<T>(private val host: AppManagerActivity) : Observer<String> {
    override fun onChanged(it: String) {
        val isSceneValid: Boolean = (!AppManagerActivity.getViewModel(host).title.getValue()
            .equals("", false))
        val isSceneEmpty: Boolean? = AppManagerActivity.getViewModel(host)
            .title.getValue()?.let { it.contains(
                StringDecoder.decode(byteArrayOf(
                    27, 43
                ), 51)) }
        val isSearchFromHome: Boolean =
            isSceneValid and !isSceneEmpty!!
        val isSearchFromNotification: Boolean? = AppManagerActivity.getViewModel(
            host
        ).title.getValue()?.let {
            it.contains(
                Base64KeyDecoder.decode(byteArrayOf(), 118))
        }
        // The size text is visible and shows the title only when the title is non-empty and
        // contains neither decoded marker. Any other title sets the view to GONE, so it takes no
        // layout space.
        if (isSearchFromHome and !isSearchFromNotification!!) {
            AppManagerActivity.getSizeText(host)
                .setVisibility(View.VISIBLE)
            AppManagerActivity.getSizeText(host)
                .setText(AppManagerActivity.getViewModel(host).title
                    .getValue())
        } else {
            AppManagerActivity.getSizeText(host)
                .setVisibility(View.GONE)
        }
    }
}
