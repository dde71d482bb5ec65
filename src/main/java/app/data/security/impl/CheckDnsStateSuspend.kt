package app.data.security.impl

import app.shell.HostVerifier
import lib.base.support.coroutine.CoroutineUtils

/**
 * 检查DNS状态
 */
suspend fun checkDnsStateSuspend(): Boolean{
    CoroutineUtils.delay(1000)
    return HostVerifier.verifyHostAddresses()
}
