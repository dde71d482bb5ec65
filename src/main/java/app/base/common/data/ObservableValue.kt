package app.base.common.data

/** A value that its holder changes and others read ([app.info.holder.impl.AppInfoImpl]'s ready state). */
class ObservableValue<T>(@Volatile var value: T) {
    fun update(value: T) {
        this.value = value
    }

    fun read(): T = value
}
