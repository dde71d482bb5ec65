/*
 * Supplies refreshDelayMillis, which is 45 minutes or 2,700,000 ms.
 */
package app.online.config

import java.util.concurrent.TimeUnit

object SessionTimeoutProvider : () -> Long {

    override fun invoke(): Long {
        return TimeUnit.MINUTES.toMillis(45L)
    }

}
