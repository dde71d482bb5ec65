/*
 * Toggles the soft keyboard when a result with code 1 or 3 arrives; any other code is ignored.
 */
package app.input.util

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import app.ui.context.getApplication
import app.util.codec.StringDecoder as Base64KeyDecoder

class KeyboardResultReceiver(
  handler: Handler?
) : ResultReceiver(handler) {
  public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
    if (resultCode != 1 && resultCode != 3) return

    val context = getApplication()
    // Looks up a system service by a decoded name and casts it to InputMethodManager; a null
    // service throws NullPointerException.
    val imm = (context.getSystemService(Base64KeyDecoder.decrypt2(byteArrayOf(), 140))
      ?: throw NullPointerException(Base64KeyDecoder.decrypt2(byteArrayOf(), 198))) as InputMethodManager
    imm.toggleSoftInput(0, 0)
  }
}
