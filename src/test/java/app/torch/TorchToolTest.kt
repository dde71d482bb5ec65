package app.torch

import app.torch.control.TorchControl
import app.torch.tools.TorchToolMenuSource
import cn.wpandroideb.lictsalloy.vs.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TorchToolTest {

    @Test
    fun flashlightIsToolFiveElevenAndStopsAtTheCameraService() {
        val source = TorchToolMenuSource()
        val tools = runBlocking { source.loadMenuItems() }
        assertEquals(listOf(111, 211, 311, 411, 511, 611, 711, 811), tools.map { it.type })
        assertEquals(R.drawable.cleanup_icon_tools_flashlight_open, source.resolveType(511))

        // The camera service is looked up by a hidden name (TorchControl.kt:33): turning on stops there
        assertThrows(NullPointerException::class.java) { TorchControl.turnOn() }
        assertFalse(TorchControl.torchOn)
    }
}
