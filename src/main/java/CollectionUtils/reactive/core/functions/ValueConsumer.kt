// The code's name of the app's one-value callback.
package CollectionUtils.reactive.core.functions

typealias ValueConsumer<T> = app.screen.model.ValueConsumer<T>
