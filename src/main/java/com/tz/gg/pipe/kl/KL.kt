/*
 * Router-provided service with a flag setter, a readiness check and a nullable ad config.
 */
package com.tz.gg.pipe.kl

import app.kits.base.config.AdConfigHolder
import com.alibaba.android.arouter.facade.template.IProvider

interface KL: IProvider {
    fun setFlag(flag: Boolean)

    fun isReady(): Boolean

    fun getSettings(): AdConfigHolder?
}
