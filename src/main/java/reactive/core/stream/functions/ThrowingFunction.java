package reactive.core.stream.functions;

/** A mapping from T to R that may throw, as RxJava maps with it (the hotspot share's dialog result mapper is one). */
@FunctionalInterface
public interface ThrowingFunction<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
