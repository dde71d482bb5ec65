// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, tbruyelle/RxPermissions, served only from
// JitPack): asks the activity for runtime permissions and answers with what the system holds.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicInteger

class RxPermissions(private val activity: FragmentActivity) {

    /**
     * Emits once: true when the app holds every one of [permissions] (asking the user through the
     * activity for those it lacks), false otherwise.
     */
    fun request(vararg permissions: String): Observable<Boolean> {
        require(permissions.isNotEmpty()) { "RxPermissions.request/requestEach requires at least one input permission" }
        return Observable.create<Boolean> { emitter ->
            val missing = permissions.filter { !isGranted(it) }
            if (missing.isEmpty()) {
                emitter.onNext(true)
                emitter.onComplete()
                return@create
            }
            val key = "rxpermissions#" + nextKey.getAndIncrement()
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                key,
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                launcher?.unregister()
                emitter.onNext(permissions.all { p -> isGranted(p) })
                emitter.onComplete()
            }
            launcher.launch(missing.toTypedArray())
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private companion object {
        val nextKey = AtomicInteger()
    }
}
