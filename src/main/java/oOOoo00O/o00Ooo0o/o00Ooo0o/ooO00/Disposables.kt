// Obfuscated names of io.reactivex.rxjava3.disposables as the code names them, and the CompositeDisposable
// members call lines use (import the member to use it).
@file:Suppress("ClassName", "FunctionName")

package oOOoo00O.o00Ooo0o.o00Ooo0o.ooO00

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

typealias o00Ooo0o = CompositeDisposable

typealias oOO00Oo = Disposable

/** CompositeDisposable.add */
fun CompositeDisposable.oOO00Oo(disposable: Disposable): Boolean = add(disposable)

/** CompositeDisposable.dispose */
fun CompositeDisposable.ooO00() = dispose()
