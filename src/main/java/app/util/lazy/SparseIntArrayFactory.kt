/*
 * A function object that returns a new, empty SparseIntArray on every call, so it can serve as a
 * factory.
 */
package app.util.lazy

import android.util.SparseIntArray

object SparseIntArrayFactory : () -> SparseIntArray {
    override fun invoke(): SparseIntArray = SparseIntArray()
}
