// androidx.lifecycle.Observer under the name Java observers implement; an interface of its own because
// Java files cannot alias an import.
package lib.lifecycle

import androidx.lifecycle.Observer

fun interface DataObserver<T> : Observer<T>
