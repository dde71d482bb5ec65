/*
 * Switches the device torch on and off through the camera2 CameraManager and keeps the last
 * requested state in torchOn, which the three accessor properties expose. turnOn first calls
 * initCameraManager to fetch the manager from the app context. turnOff then uses that same
 * manager.
 */
package app.torch.control

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import app.ui.context.getAppContext
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

object TorchControl {
    /**
     * Assigned only inside initCameraManager, so reading it before turnOn has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraManager: CameraManager
    var torchOn: Boolean = false
    // the names the tools grid reads and writes the torch state under
    val isOn: Boolean get() = torchOn
    /**
     * Setting this writes torchOn directly without touching the camera, so the flag can differ
     * from the hardware state.
     */
    var isTurnOn: Boolean get() = torchOn; set(value) { torchOn = value }
    val isTorchOn: Boolean get() = torchOn

    fun turnOn() {
        initCameraManager()
        if (this.torchOn) {
            return
        }
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // On API 23 and later, any exception from setTorchMode is printed and swallowed,
                // and torchOn is still set to true below.
                cameraManager.setTorchMode(Base64KeyDecoder.decrypt2(byteArrayOf(), 203), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (getAppContext().packageManager.systemAvailableFeatures
                .any { Base64KeyDecoder.decrypt2(byteArrayOf(), 23) == it.name }) {
            throw UninitializedPropertyAccessException("lateinit property " + Base64KeyDecoder.decrypt2(byteArrayOf(), 20) + " has not been initialized")
        }
        torchOn = true
    }

    fun initCameraManager() {
        torchOn = false
        val systemServiceMiss: Any? = getAppContext().getSystemService(Base64KeyDecoder.decrypt2(byteArrayOf(), 12))
        // The cast throws if the service lookup returns null or anything other than a
        // CameraManager.
        cameraManager = systemServiceMiss as CameraManager
    }

    fun turnOff() {
        // While torchOn is false, which is the state before the first turnOn, this returns before
        // cameraManager is read.
        if (!torchOn) {
            return
        }
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                cameraManager.setTorchMode(StringDecoder.decode(byteArrayOf(), 247), false)
            } catch (e2: CameraAccessException) {
                e2.printStackTrace()
            }
        } else {
            throw UninitializedPropertyAccessException("lateinit property " + Base64KeyDecoder.decrypt2(byteArrayOf(), 26) + " has not been initialized")
        }
        torchOn = false
    }
}
