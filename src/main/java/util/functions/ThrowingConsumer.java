package util.functions;

/**
 * A callback that takes one value and may throw (the callers catch what it throws).
 */
public interface ThrowingConsumer<T> {

    void accept(T t) throws Exception;
}
