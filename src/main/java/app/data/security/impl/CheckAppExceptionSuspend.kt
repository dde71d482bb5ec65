/*
 * After a one-second pause, hashes the app's first signing certificate, turns the digest into hex
 * and compares it with an expected value decoded at run time. Below Android P no check is made and
 * the result is true. If reading the certificate fails, the hex value stays null, and it is logged
 * and compared as it is.
 */
package app.data.security.impl

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import app.core.log.Logs
import app.shell.HexFormatter
import app.ui.context.getApplication
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import app.util.coroutines.CoroutineUtils
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.Certificate
import java.security.cert.CertificateFactory

/**
 * 检查应用的异常情况
 */
suspend fun checkAppExceptionSuspend(): Boolean {
    CoroutineUtils.delay(1000)
    // GET_SIGNING_CERTIFICATES and signingInfo exist only from API 28, so older devices skip the
    // check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        var key1: String? = null
        // 计算签名证书的摘要
        try {
            val context: Application = getApplication()
            // Only the first entry of apkContentsSigners is hashed, so any further signers have no
            // effect on the result.
            val sign =
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                ).signingInfo.apkContentsSigners[0].toByteArray()
            val bas = ByteArrayInputStream(sign)
            // The certificate type and the digest algorithm name are decoded at run time.
            val cf = CertificateFactory.getInstance(StringDecoder.decrypt(byteArrayOf(), 189))
            val c: Certificate = cf.generateCertificate(bas)
            val md = MessageDigest.getInstance(Base64KeyDecoder.decrypt2(byteArrayOf(), 149))
            val digest = md.digest(c.encoded)
            key1 = HexFormatter.bytesToHex(digest)
        } catch (e: NoSuchFieldError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The computed hex is logged even when it is null.
        Logs.logError(StringDecoder.decrypt(byteArrayOf(), 17), StringDecoder.decrypt(byteArrayOf(), 79) + key1)
        Logs.logError(StringDecoder.decrypt(byteArrayOf(), 115), StringDecoder.decrypt(byteArrayOf(), 252))

        // 与预期的签名摘要比对
        return StringDecoder.decrypt(byteArrayOf(), 250) == key1
    }

    return true
}
