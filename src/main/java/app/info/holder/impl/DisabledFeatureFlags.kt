/*
 * Answers every feature query (enabled, visible, allowed or paid) with false for any flag value,
 * so callers see each feature as off.
 */
package app.info.holder.impl

import app.core.api.FeatureFlags

internal class DisabledFeatureFlags : FeatureFlags {
    override fun isEnabled(f: Int): Boolean {
        return false
    }

    override fun isVisible(f: Int): Boolean {
        return false
    }

    override fun isAllowed(f: Int): Boolean {
        return false
    }

    override fun isPaid(f: Int): Boolean {
        return false
    }

}
