package app.util.permission

import androidx.fragment.app.Fragment

/** Asks for a runtime permission from a page. */
object PermissionHelper {
    const val REQUEST_CODE = 0x3c1

    @JvmStatic
    fun requestPermission(fragment: Fragment, permission: String) {
        fragment.requestPermissions(arrayOf(permission), REQUEST_CODE)
    }
}
