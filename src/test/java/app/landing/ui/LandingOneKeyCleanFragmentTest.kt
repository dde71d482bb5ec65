package app.landing.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.model.TypedMessage
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import com.app.scenes.databinding.LandingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import com.airbnb.lottie.LottieCompositionFactory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandingOneKeyCleanFragmentTest {

    @Test
    fun resultPageHidesItsTitleForTheAnimationThenStopsPickingTheNextScene() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // an earlier test's failed Lottie load may still be cached and would fail this page's at once
        LottieCompositionFactory.clearCache(activity)
        ViewModelProvider(activity, ScenesViewModelFactory())[ScenesViewModel::class.java]
            .setSceneInfo(TypedMessage(4, null, "", "", ""))
        val page = LandingOneKeyCleanFragment()
        // The clean animation's asset name is hidden (Lottie fails on it, at once when a failed load of it is
        // still cached); else the button names the first scene offered next, and picking it reads the
        // catalogue, which stops on the cool-down scene's hidden tag colour (CoolingFunction.kt:38)
        val error = assertThrows(RuntimeException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        assertTrue(error.stackTrace.any { it.className == LandingOneKeyCleanFragment::class.java.name && it.methodName == "initView" })
        val binding = page.mBinding as LandingBinding
        // the title waits for the first part of the clean animation (frames 0 to 30)
        assertEquals(View.GONE, binding.titleText.visibility)
        assertEquals(View.GONE, binding.subtitleText.visibility)
        // the animation's load fails on Lottie's thread: its failure is let arrive here, not in the next test
        runCatching {
            val end = System.currentTimeMillis() + 5_000
            while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
    }
}
