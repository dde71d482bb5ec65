/*
 * After a one-second pause, returns whatever HostVerifier reports for its host address check.
 */
package app.data.security.impl

import app.shell.HostVerifier
import app.util.coroutines.CoroutineUtils

/**
 * 检查DNS状态
 */
suspend fun checkDnsStateSuspend(): Boolean{
    CoroutineUtils.delay(1000)
    return HostVerifier.verifyHostAddresses()
}
