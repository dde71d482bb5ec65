/*
 * Drives a full app start in Robolectric and prints each step with a "[start]" prefix instead of
 * asserting results. After the Application and its content providers are up, the launcher activity
 * is built. A loop then advances the main looper one simulated second at a time, for at most 60
 * seconds. Each round reports new fragments, taps the agree button of any dialog that has one, and
 * checks for a started activity. Once the next activity is built, its tabs are printed and the run
 * returns. An uncaught exception, or a failure to build that activity, ends the run through stop,
 * which throws.
 */
package cn.wpandroideb.lictsalloy.vs

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as Android does (the manifest's Application, then its launcher activity), goes
 * through the splash and the consent (agreeing) and prints the screens it reaches and the main
 * screen's tabs. Not a test of its own: run it with
 * `mvn -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun say(line: String) = println("[start] $line")

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        say("application: ${app.javaClass.name}")
        // Robolectric makes the Application but not the manifest's content providers, which
        // Android creates at start (robolectric/robolectric#8461): they are made here
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider::class.java)).create(info)
            say("provider: ${info.name}")
        }
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() requires exactly one launcher activity in the app's package.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        launch.setClassName(app, launcher)
        // setup() runs create, start and resume, so the launcher's own work is queued on the
        // looper from here on.
        var screen: Activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity::class.java), launch).setup().get()
        say("screen: ${screen.javaClass.name} (launcher)")

        // an exception the start's coroutines don't catch ends up here
        var stopped: Throwable? = null
        // Only the first exception is kept; later ones don't replace it.
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> stopped = stopped ?: e }

        val seen = HashSet<Any>()
        var seconds = 0
        while (seconds < 60) {
            looper.idle()
            stopped?.let { stop(it) }
            val shown = (screen as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            for (fragment in shown) {
                // seen keeps a fragment from being reported or tapped twice across rounds;
                // fragments not added yet, or being removed, are skipped.
                if (!fragment.isAdded || fragment.isRemoving || !seen.add(fragment)) continue
                if (fragment is DialogFragment) {
                    val root = fragment.dialog?.window?.decorView
                    say("dialog: ${fragment.javaClass.simpleName} ${root?.let { texts(it) }.orEmpty()}")
                    // welcome_confirm is looked up before welcome_confirm_positive, so a dialog
                    // with either id is agreed to.
                    val agree = root?.findViewById<View>(R.id.welcome_confirm) ?: root?.findViewById(R.id.welcome_confirm_positive)
                    if (agree != null) {
                        say("tap: ${(agree as? TextView)?.text}")
                        agree.performClick()
                    }
                } else {
                    say("shown: ${fragment.javaClass.simpleName}")
                }
            }
            // nextStartedActivity takes the intent off the shadow's queue, so each started
            // activity is handled once.
            val next = shadowOf(screen).nextStartedActivity
            if (next != null) {
                say("started: ${next.component?.className}${if (screen.isFinishing) " (${screen.javaClass.simpleName} finishes)" else ""}")
                // Any throwable while building the next screen or idling its queued work ends the
                // run through stop.
                screen = try {
                    Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
                        .also { looper.idle() }
                } catch (e: Throwable) {
                    say("reached: ${next.component?.className}")
                    stop(e)
                }
                say("screen: ${screen.javaClass.name}")
                val tabs = ArrayList<TabLayout>()
                collect(screen.window.decorView, TabLayout::class.java, tabs)
                for (tabLayout in tabs) {
                    // Tabs without text print as "(no title)", so the printed count still matches
                    // tabCount.
                    val titles = (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)?.text ?: "(no title)" }
                    say("tabs: ${titles.joinToString(" | ")} (selected: ${tabLayout.selectedTabPosition})")
                }
                if (tabs.isEmpty()) say("tabs: none on the screen")
                // Only the first screen after the launcher is followed; the run ends once it has
                // been described.
                return
            }
            // Advances simulated time, so delayed starts fire without real waiting; seconds counts
            // these steps, not wall time.
            looper.idleFor(Duration.ofSeconds(1))
            seconds++
        }
        say("no next screen after $seconds s; showing ${screen.javaClass.name}")
    }

    private fun stop(e: Throwable): Nothing {
        var root = e
        // Walks to the innermost cause, and stops on a cause that refers to itself so the loop
        // ends.
        while (root.cause != null && root.cause !== root) root = root.cause!!
        // where returns the first frame outside the JDK, Kotlin, Android, Robolectric and one
        // library's packages, formatted as Class(File:line); this is the app frame nearest the
        // throw, or null if there is none.
        fun Throwable.where() = stackTrace.firstOrNull { f ->
            listOf("java.", "kotlin", "android", "org.robolectric", "com.alibaba").none { f.className.startsWith(it) }
        }?.let { "${it.className}(${it.fileName}:${it.lineNumber})" }
        say("stopped: $root at ${root.where()}, reached from ${e.where()}")
        // The Nothing return type means stop always throws, which lets the catch above stand where
        // screen needs a value.
        throw AssertionError("the start stopped", e)
    }

    private fun texts(root: View): String {
        val found = ArrayList<TextView>()
        collect(root, TextView::class.java, found)
        // Only shown, non-blank texts are quoted and joined, in view-tree order.
        return found.filter { it.isShown && it.text.isNotBlank() }.joinToString(" ") { "\"${it.text}\"" }
    }

    private fun <T : View> collect(view: View, type: Class<T>, into: MutableList<T>) {
        // Depth-first with the parent before its children: a matching view is added before its
        // subtree is searched.
        if (type.isInstance(view)) into.add(type.cast(view)!!)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), type, into)
    }
}
