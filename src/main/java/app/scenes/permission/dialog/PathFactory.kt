/*
 * Supplies a new empty Path on each call, usable as a function.
 */
package app.scenes.permission.dialog

import android.graphics.Path

object PathFactory : () -> Path {
    override fun invoke() = Path()
}
