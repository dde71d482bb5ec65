/*
 * Exercises the console behind a password. The prompt opens a password dialog on its eighth run,
 * the console fragment lists the online config, and the password field is masked. Each test writes
 * false under the prompt's key before running it. The @After hook saves an empty config so this
 * test's config does not stay in the session store.
 */
package app.console.state

import android.content.DialogInterface
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.online.config.OnlineConfigData
import app.online.config.SessionManager
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordPromptTest {

    /**
     * Returns the view and all its descendants depth first, so a single EditText can be found
     * anywhere in a dialog's view tree.
     */
    private fun View.all(): List<View> =
        if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

    @After
    fun forgetTheConfig() {
        SessionManager.saveSession(OnlineConfigData())
    }

    @Test
    fun eighthTapAsksThePasswordAndTheConsoleListsTheConfig() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SessionManager.saveSession(
            Gson().fromJson("""{"userCfg":{"entries":[{},{}]},"stateCfg":{"state":"on"}}""", OnlineConfigData::class.java)
        )
        val prompt = PasswordPrompt(activity)
        MMKV.defaultMMKV().encode(prompt.key, false)

        // Seven runs leave dialog null; the eighth creates and shows it.
        repeat(7) { prompt.run() }
        assertEquals(null, prompt.dialog)
        prompt.run()
        val dialog = prompt.dialog!!
        assertTrue(dialog.isShowing)

        // the password is the hidden prefix and date (both "") and the code's own last character
        dialog.window!!.decorView.all().filterIsInstance<EditText>().single().setText("6")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val console = activity.supportFragmentManager.fragments.filterIsInstance<PasswordDialogFragment>().single()
        shadowOf(Looper.getMainLooper()).idle()
        // The console's list page is a child fragment, so it is looked up in the console's own
        // fragment manager after another idle.
        val page = console.childFragmentManager.fragments.filterIsInstance<NewsMultiBinding>().single()
        val list = page.getRecyclerView()
        // Measuring and laying out at 1000 by 3000 makes the RecyclerView bind its rows, so their
        // TextViews can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        // Expects 13 rows. The bound texts must include "2" and "{on}", matching the two userCfg
        // entries and the "on" state in the saved config.
        assertEquals(13, list.adapter!!.itemCount)
        val texts = list.all().filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), "2" in texts && "{on}" in texts)
    }

    @Test
    fun thePasswordIsMasked() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val prompt = PasswordPrompt(activity)
        MMKV.defaultMMKV().encode(prompt.key, false)
        repeat(8) { prompt.run() }
        val input = prompt.dialog!!.window!!.decorView.all().filterIsInstance<EditText>().single()
        // The entered password is hidden by a PasswordTransformationMethod on the field.
        assertTrue(input.transformationMethod is PasswordTransformationMethod)
    }
}
