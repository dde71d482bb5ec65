package app.permissions.request

import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observable

/** Asks the activity for runtime permissions (RxPermissions). */
typealias PermissionHelper = RxPermissions

/** Emits once whether the app holds all of [permissions], asking for those it lacks. */
fun RxPermissions.requestAsync(vararg permissions: String): Observable<Boolean> = request(*permissions)
