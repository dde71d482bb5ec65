// Obfuscated name of RxAndroid's MainThreadDisposable as the code names it.
@file:Suppress("ClassName", "FunctionName")

package oOOoo00O.o00Ooo0o.o00Ooo0o.o00Ooo0o

import io.reactivex.rxjava3.android.MainThreadDisposable

/** MainThreadDisposable, whose onDispose subclasses implement as o00Ooo0o. */
abstract class oOO00Oo : MainThreadDisposable() {
    abstract fun o00Ooo0o()

    override fun onDispose() = o00Ooo0o()
}
