package app.online.config

import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.kotlin.subscribeBy
import oOOoo00O.o00Ooo0o.o00Ooo0o.oOO00Oo.o000o00
import oOOoo00O.o00Ooo0o.o00Ooo0o.oOO00Oo.o0OoOOo
import oOOoo00O.o00Ooo0o.o00Ooo0o.oOO00Oo.o0O0OO0
import oOOoo00O.o00Ooo0o.o00Ooo0o.oOO00Oo.OOO0O00
import oOOoo00O.o00Ooo0o.o00Ooo0o.oOO00Oo.oO0OoOo0

class ConfigFetchCoroutine(
    private val ref: Ref.ObjectRef<String?>,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val url = ref.element
        val result = Ref.ObjectRef<kotlinx.coroutines.Job?>()
        result.element = null
        val request = OnlineConfig.api.getOnlineConfig(url)
            .o000o00(ResponseTransform)
            .o0OoOOo(ResponseCapture(result))
        val emptyConsumer = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer<Any>()
        val emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        val scheduled = request.o0O0OO0(ConfigNextAction, emptyConsumer, emptyAction, emptyAction)
            .OOO0O00(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .oO0OoOo0(ConfigErrorFallback)
        OnlineConfig.fetchDisposable = scheduled.subscribeBy(
            onError = FetchErrorHandler,
            onNext = ConfigLoadCallback(result),
        )
    }
}
