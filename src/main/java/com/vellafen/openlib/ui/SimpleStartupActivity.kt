package com.vellafen.openlib.ui

import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.network.throttle.PermissionRequester
import app.screen.model.ValueConsumer
import app.settings.prefs.PrefsStore
import app.splash.ChainedCompletionCallback
import app.splash.ConsentFlowTask
import app.splash.ContinuationCallback
import app.splash.CountdownRunnable
import app.splash.ResultCallback
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * The start-up screen's engine. A subclass gives its content ([setupContentView]), the runtime
 * permissions to ask for ([getPermissions]), its splash ad ([showAd]) and the screen that follows
 * ([launchNext]). The start runs in this order:
 * 1. the permissions ([PermissionRequester.requestPermissions]);
 * 2. the user's consent, until it was given once ([PermissionRequester.showPermissionDialog]);
 *    a refusal ends the start;
 * 3. the consent flow ([ConsentFlowTask]: the config sync and the SDKs) and the splash ad, side
 *    by side; when both are done,
 * 4. the next screen ([launchNext]); a result of 0 closes this one.
 */
abstract class SimpleStartupActivity : AppCompatActivity() {

    /** How far the start got, for the log. */
    class Session {
        private val startedAt = SystemClock.elapsedRealtime()

        @Volatile
        var step: String = "created"

        fun describe(): String = "[step=$step, ${SystemClock.elapsedRealtime() - startedAt} ms]"
    }

    /** What the start's tasks get: the session and the activity they run in. */
    class StartupContext(val session: Session, val activity: SimpleStartupActivity)

    val session = Session()

    /** Sets the screen's content. */
    abstract fun setupContentView()

    /** Reads the intent's extras. */
    open fun initBundle(bundle: Bundle?) {
    }

    /** The runtime permissions the start asks for. */
    open fun getPermissions(): Array<String> = arrayOf()

    /** Shows the splash ad; [callback] gets whether it was shown, once it is over. */
    open fun showAd(callback: ValueConsumer<Boolean>) {
        callback.accept(false)
    }

    /** Opens the screen that follows; 0 closes this one. */
    abstract fun launchNext(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBundle(intent?.extras)
        setupContentView()
        lifecycleScope.launch { runStartup() }
    }

    private suspend fun runStartup() {
        val logger = PermissionRequester.getLogger()

        session.step = "permissions"
        suspendCoroutine<Boolean?> { k ->
            val granted = ResultCallback<Boolean>(k)
            PermissionRequester.requestPermissions(
                this, getPermissions(),
                ValueConsumer { special -> logger.log("special permission asked: $special") },
                ValueConsumer { granted.accept(it) }
            )
        }

        if (PrefsStore.instance.getCount() <= 0L) {
            session.step = "consent"
            val agreed = suspendCoroutine<Boolean?> { k ->
                val answer = ContinuationCallback<Boolean>(k)
                PermissionRequester.showPermissionDialog(this, ValueConsumer { answer.accept(it) })
            }
            if (agreed != true) {
                logger.log("consent refused ${session.describe()}")
                finish()
                return
            }
        }

        session.step = "init"
        suspendCoroutine<Boolean?> { k ->
            // the consent flow and the splash ad each count one down; the last one goes on
            val remaining = AtomicInteger(2)
            val advance = CountdownRunnable(remaining, k)
            ConsentFlowTask(StartupContext(session, this), remaining, advance).execute()
            val adOver = ChainedCompletionCallback<Boolean>(Runnable { session.step = "ad over" }, remaining, advance)
            showAd(ValueConsumer { adOver.accept(it) })
        }

        session.step = "next"
        logger.log("start done ${session.describe()}")
        if (launchNext() == 0) {
            finish()
        }
    }
}
