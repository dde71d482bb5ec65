package app.data.permission

import androidx.fragment.app.FragmentActivity
import app.data.record.PermissionRecorder
import io.reactivex.rxjava3.functions.Consumer

/** Hands a permission request's answer to [callback] and records it for [activity]. */
class PermissionResultConsumer(
    private val callback: (Boolean) -> Unit,
    private val activity: FragmentActivity
) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        PermissionRecorder.record(granted.toString(), activity.toString())
        if (!granted) com.permission.core.check.PermissionState.refused = true
        callback(granted)
    }
}
