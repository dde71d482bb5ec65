// Obfuscated name of RxBinding's RxView (com.jakewharton.rxbinding4.view) as the code names it.
@file:Suppress("ClassName", "FunctionName")

package o0O0OO0.o0o0OOoO.o00Ooo0o

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

object o00Ooo0o {
    /** RxView.clicks(view) */
    @JvmStatic
    fun o00Ooo0o(view: View): Observable<Unit> = view.clicks()
}
