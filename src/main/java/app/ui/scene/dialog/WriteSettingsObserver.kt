/*
 * Converts a view-state stream into the answer for a suspended coroutine that asks whether the app
 * may write system settings. A success state resumes the continuation with its Boolean, but
 * rechecks with the platform when that value is false. A failure logs a warning and resumes with
 * false.
 */
package app.ui.scene.dialog

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.Observer
import app.di.AppGraph
import app.common.lib.base.core.state.ViewState
import app.common.lib.base.core.state.types.Failure
import app.common.lib.base.core.state.types.Loading
import app.common.lib.base.core.state.types.Success
import app.util.codec.StringDecoder.decode as stringDec2
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import kotlin.Result
import kotlin.coroutines.Continuation

class WriteSettingsObserver<T>(val owner: WifiApFragment, val continuation: Continuation<Boolean>) :
    Observer<Any?> {

    override fun onChanged(o: Any?) {
        // Loading and unknown states leave the continuation suspended, so it is resumed only when
        // a success or failure arrives.
        when (val state = o as ViewState) {
            is Success<*> -> {
                // The success payload must be a Boolean, or this cast throws.
                var canWriteSettings = state.value as Boolean
                if (!canWriteSettings) {
                    // Below API 23 writing system settings needs no runtime grant
                    canWriteSettings = if (Build.VERSION.SDK_INT >= 23) {
                        Settings.System.canWrite(AppGraph.baseAppComponent.context())
                    } else {
                        true
                    }
                }
                continuation.resumeWith(Result.success(canWriteSettings))
            }
            is Failure -> {
                owner.apViewModel.logger.w(
                    stringDec2(
                        byteArrayOf(), 249
                    )
                )
                continuation.resumeWith(Result.success(false))
            }
            is Loading -> Unit
            else -> Unit
        }
    }
}
