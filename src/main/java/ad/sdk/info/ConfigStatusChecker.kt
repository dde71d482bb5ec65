/*
 * Implements FeatureFlags by converting each Int code to a CFGCODE through ConfigMapper, then
 * testing the result against one specific entry or, for isPaid, a set of entry positions.
 */
package ad.sdk.info

import app.core.api.FeatureFlags
import com.vimedia.core.kinetic.api.Constant.CFGCODE

class ConfigStatusChecker : FeatureFlags {

    override fun isVisible(code: Int): Boolean {
        return ConfigMapper.intToCfgCode(code) == CFGCODE.SUCCESS
    }

    override fun isEnabled(code: Int): Boolean {
        return ConfigMapper.intToCfgCode(code) == CFGCODE.FAIL_TASKING
    }

    override fun isAllowed(code: Int): Boolean {
        return ConfigMapper.intToCfgCode(code) == CFGCODE.FAIL_EXPIRES
    }

    override fun isPaid(code: Int): Boolean {
        // CFGCODE entries are matched by their ordinal here
        val ordinal = ConfigMapper.intToCfgCode(code).ordinal
        // Reordering or inserting CFGCODE entries changes which codes count here, because only
        // positions 3, 4, 5, 6 and 8 return true.
        return ordinal == 3 || ordinal == 4 || ordinal == 5 || ordinal == 6 || ordinal == 8
    }
}
