package ad.sdk.info

import app.sdk.core.engine.config.ConfigManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

/** A config type's last fetch result as the code the app info hands on ([ConfigMapper] reads it back). */
object ConfigCodes {
    fun convertCfgType(type: CFGTYPE): Int = ConfigManager.codeOf(type).ordinal
}

/** A config result code back as the SDK's [CFGCODE]; an unknown code is a fetch still running. */
object ConfigMapper {
    fun intToCfgCode(code: Int): CFGCODE = CFGCODE.values().getOrElse(code) { CFGCODE.FAIL_TASKING }
}
