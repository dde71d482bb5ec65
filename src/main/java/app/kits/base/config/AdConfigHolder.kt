package app.kits.base.config

/** The settings the lock-screen service gives out ([com.tz.gg.pipe.kl.KL.getSettings]). */
interface AdConfigHolder
