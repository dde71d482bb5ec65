/*
 * Single-method interface, so a lambda can supply fragments; creation may throw RuntimeException.
 */
package app.core.model.page

import androidx.fragment.app.Fragment

fun interface FragmentProvider {

    @Throws(RuntimeException::class)
    fun createFragment(): Fragment
}
