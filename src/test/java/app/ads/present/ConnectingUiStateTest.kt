package app.ads.present

import app.ads.bootstrap.SessionStoreFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectingUiStateTest {

    /** The limiter the ad bootstrap builds: with no config its daily limit is 50 ads. */
    @Test
    fun dailyGateRefusesPastItsLimitUntilTheCountRestarts() = runBlocking {
        val limiter = SessionStoreFactory()
        limiter.bumpCounter(true)
        repeat(49) { limiter.bumpCounter(false) }
        assertTrue(limiter.checkDayRollover())

        limiter.bumpCounter(false)
        assertFalse(limiter.checkDayRollover())

        limiter.bumpCounter(true)
        assertTrue(limiter.checkDayRollover())
    }
}
