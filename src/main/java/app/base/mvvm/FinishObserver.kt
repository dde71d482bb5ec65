package app.base.mvvm

import OOO0O00.oOOoo00O.o00O0OOO_2

class FinishObserver<T>(private val activity: BaseBindingActivity<*, *>) : o00O0OOO_2<Boolean> {
    override fun onChanged(value: Boolean?) {
        if (value == true) {
            this.activity.finish()
        }
    }
}
