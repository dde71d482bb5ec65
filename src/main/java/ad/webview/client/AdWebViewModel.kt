/*
 * Holds the observable state a web ad page reports (title, loading flag, progress and failure
 * flag), written by the WebView clients and read by observers.
 */
package ad.webview.client

import android.webkit.WebView
import app.core.viewmodel.BaseViewModel
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.livedata.GoldLiveData

class AdWebViewModel : BaseViewModel() {

  companion object {
    @JvmField
    val defaultType = 0

    init {
      Base64KeyDecoder.decrypt2(byteArrayOf(), 201)
    }
  }

  val title = GoldLiveData<String>()
  val loading = GoldLiveData<Boolean>()
  val progress = GoldLiveData<Int>()
  val failed = GoldLiveData<Boolean>()


  fun loadUrl(view: WebView, url: String) {
    view.loadUrl(url)
  }

}
