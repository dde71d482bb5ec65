/*
 * Runs one report attempt behind three gates: the session switch, a stored success flag, and the
 * stored fail count against maxFailCount. When all pass, it calls postReport on the IO dispatcher
 * and, on code 200, saves the success flag with commit so later runs skip. Each early return and
 * the normal end clear reportPending.
 */
package app.ads.guard

import app.online.config.SessionManager
import app.util.codec.StringDecoder as StringDecryptorRoot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ReportCoroutine{
    suspend fun run() {
        val session = SessionManager.getSession()
        // A missing session or ad config gives true, so reporting goes ahead.
        val enabled = session?.adConfig?.isReportEnable2Matched ?: true   // ← 默认开启

        val logger = ReportConfig.logger.value

        /* 开关判断 */
        if (!enabled) {
            logger.debug(StringDecryptorRoot.decrypt(byteArrayOf(), 197))
            ReportConfig.reportPending = false
            return
        }

        /* 已成功则跳过 */
        if (ReportConfig.prefs.value.getBoolean(ReportConfig.prefsKey, false)) {
            ReportConfig.reportPending = false
            logger.info(StringDecryptorRoot.decrypt(byteArrayOf(), 101))
            return
        }

        /* 失败锁 */
        val mmkv     = ReportConfig.prefs.value
        val failCnt  = mmkv.getInt(ReportConfig.failCountKey, 0)
        // For example, a stored count of 5 with the limit 5 stops here, while 4 still sends.
        if (failCnt >= ReportConfig.maxFailCount) {
            ReportConfig.reportPending = false
            logger.info(StringDecryptorRoot.decrypt(byteArrayOf(), 205))
            return
        }

        /* —— 发送 —— */
        val resp = withContext(Dispatchers.IO) {
            ReportConfig.api.value.postReport("token")
        }
        // Only an exact 200 counts as success. Any other code logs the whole response through its
        // toString.
        if (resp?.code == 200) {
            logger.info(StringDecryptorRoot.decrypt(byteArrayOf(), 177))
            ReportConfig.prefs.value.putBoolean(ReportConfig.prefsKey, true).commit()
        } else {
            logger.error("${StringDecryptorRoot.decrypt(byteArrayOf(), 203)}$resp")
        }
        // Reached after both success and failure, so the pending flag clears either way.
        ReportConfig.reportPending = false
    }
}
