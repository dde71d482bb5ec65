/*
 * After a 500 ms pause, starts the permission guide screen through LauncherFacade using the
 * application context.
 */
package app.wifi.connect.viewmodel

import android.content.Intent
import app.browser.launcher.LauncherFacade
import app.ui.context.getApplication
import kotlinx.coroutines.delay
import permission.guide.page.PermissionGuideActivity

suspend fun WifiViewModel.`OpenResultCoroutine`() {
    delay(500)
    val intent = Intent(getApplication(), PermissionGuideActivity::class.java)
    LauncherFacade.handleStart(getApplication(), intent)
}
