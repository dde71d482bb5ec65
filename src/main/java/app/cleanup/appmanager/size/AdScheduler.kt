package app.cleanup.appmanager.size

import android.view.View
import androidx.lifecycle.Observer
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import host.cleanup.appmanager.AppManagerActivity as SearchTabActivity

internal class AdScheduler<T>(private val host: SearchTabActivity) : Observer<String> {
    override fun onChanged(it: String) {
        val isSceneValid: Boolean = (!SearchTabActivity.getViewModel(host).title.getValue()
            .equals("", false))
        val isSceneEmpty: Boolean? = SearchTabActivity.getViewModel(host)
            .title.getValue()?.let { it.contains(
                StringDecoder.decode(byteArrayOf(
                    27, 43
                ), 51)) }
        val isSearchFromHome: Boolean =
            isSceneValid and !isSceneEmpty!!
        val isSearchFromNotification: Boolean? = SearchTabActivity.getViewModel(
            host
        ).title.getValue()?.let {
            it.contains(
                Base64KeyDecoder.decode(byteArrayOf(), 118))
        }
        if (isSearchFromHome and !isSearchFromNotification!!) {
            SearchTabActivity.getSizeText(host)
                .setVisibility(View.VISIBLE)
            SearchTabActivity.getSizeText(host)
                .setText(SearchTabActivity.getViewModel(host).title
                    .getValue())
        } else {
            SearchTabActivity.getSizeText(host)
                .setVisibility(View.GONE)
        }
    }
}
