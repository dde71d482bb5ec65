/*
 * Overrides the openers with explicit component intents that are tried in order, with each later
 * attempt made only after the earlier startActivity throws. When every component fails, most
 * methods return whatever the DefaultSettingsOpener version gives, which tries its own intent and
 * shows the failure dialog if that also throws. openFallbackSettings instead calls the base
 * fallback for its dialog and then returns false itself. openSecuritySettings is not overridden,
 * so calls to it go straight to the base behaviour.
 */
package app.permission.autostart.vendor

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.permission.autostart.DefaultSettingsOpener
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

/**
 * Final class extending DefaultSettingsOpener; any screen it does not override behaves exactly as
 * in the base.
 */
class VendorSettingsOpener : DefaultSettingsOpener() {

    /**
     * One component attempt with FLAG_ACTIVITY_SINGLE_TOP; on failure the base action intent is
     * tried next.
     */
    override fun openAutoStart(context: Context): Boolean {
        return try {
            val intent = Intent().apply {
                component = ComponentName(StringDecoder.decode(byteArrayOf(), 106), Base64KeyDecoder.decrypt2(byteArrayOf(), 155))
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // The base method's result becomes this method's return value, so true here means the
            // base intent started.
            super.openAutoStart(context)
        }
    }

    /**
     * Up to three launches: the first component, then a second component only if the first throws,
     * then the base opener.
     */
    override fun openBatterySaver(context: Context): Boolean {
        return try {
            val intent = Intent().apply {
                component = ComponentName(StringDecoder.decode(byteArrayOf(), 98), StringDecoder.decode(byteArrayOf(), 146))
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent = Intent().apply {
                    component = ComponentName(StringDecoder.decode(byteArrayOf(), 114), Base64KeyDecoder.decrypt2(byteArrayOf(), 170))
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }

                context.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // Reached only after both components threw; the base tries its own component and
                // shows the dialog if that fails too.
                super.openBatterySaver(context)
            }
        }
    }

    /**
     * Both component attempts use the same flags as the base media store intent but set no data
     * URI.
     */
    override fun openMediaStoreSettings(context: Context): Boolean {
        return try {
            val intent = Intent().apply {
                component = ComponentName(StringDecoder.decode(byteArrayOf(), 75), Base64KeyDecoder.decrypt2(byteArrayOf(), 252))
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }

            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent = Intent().apply {
                    component = ComponentName(StringDecoder.decode(byteArrayOf(), 99), Base64KeyDecoder.decrypt2(byteArrayOf(), 224))
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                }

                context.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // The base version adds the images content URI, so the last attempt matches
                // differently from the two before it.
                super.openMediaStoreSettings(context)
            }
        }
    }

    /**
     * Unlike the base version, this tries two components before giving up.
     */
    override fun openFallbackSettings(context: Context): Boolean {
        return try {
            val intent = Intent().apply {
                component = ComponentName(Base64KeyDecoder.decrypt2(byteArrayOf(), 174), StringDecoder.decode(byteArrayOf(), 9))
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent = Intent().apply {
                    // Second component, tried only if the first launch threw.
                    component = ComponentName(StringDecoder.decode(byteArrayOf(), 240), StringDecoder.decode(byteArrayOf(), 22))
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }

                context.startActivity(intent)
                true
            } catch (e1: Exception) {
                e1.printStackTrace()
                // The base fallback's result is ignored; this path always reports failure
                super.openFallbackSettings(context)
                false
            }
        }
    }


    /**
     * One component attempt; if it throws, the base method chooses its action by SDK version.
     */
    override fun openAppNotificationSettings(context: Context): Boolean {
        return try {
            Intent().apply {
                component = ComponentName(StringDecoder.decode(byteArrayOf(), 223), StringDecoder.decode(byteArrayOf(), 234))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                context.startActivity(it)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openAppNotificationSettings(context)
        }
    }

    /**
     * Two components are tried in order, each with FLAG_ACTIVITY_NEW_TASK, before falling back.
     */
    override fun openPowerSettings(context: Context): Boolean {
        return try {
            Intent().apply {
                component = ComponentName(Base64KeyDecoder.decrypt2(byteArrayOf(), 210), Base64KeyDecoder.decrypt2(byteArrayOf(), 27))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                context.startActivity(it)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                Intent().apply {
                    component = ComponentName(StringDecoder.decode(byteArrayOf(), 127), StringDecoder.decode(byteArrayOf(), 217))
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also {
                    context.startActivity(it)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // Third and last attempt; the base action intent decides the final true or false.
                super.openPowerSettings(context)
            }
        }
    }
}
