/*
 * Handles the result of a launched activity: it logs the outcome and sets the view model's loading
 * flag to Success(true) only for RESULT_OK, or Success(false) for any other code.
 */
package app.ui.scene.dialog

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.common.lib.base.core.state.types.Success
import app.util.codec.StringDecoder.decode as stringDec2
import app.util.codec.StringDecoder.decode as stringDec

class ResultHandler(val viewModel: WifiApViewModel) : ActivityResultCallback<ActivityResult?> {

    override fun onActivityResult(result: ActivityResult?) {
        // A null result is only logged, and the loading flag keeps its previous value.
        if (result == null) {
            viewModel.logger.e(stringDec2(byteArrayOf(), 138))
        } else if (result.resultCode == -1) {
            // -1 is Activity.RESULT_OK
            viewModel.logger.i(
                stringDec(byteArrayOf(), 249)
            )
            viewModel.loadingFlag.value = Success(true)
        } else {
            viewModel.logger.e(stringDec(byteArrayOf(), 127) + result.resultCode + ")")
            viewModel.loadingFlag.value = Success(false)
        }
    }
}
