/*
 * Declares a one-argument mapping from a value to a result, usable as a lambda.
 */
package app.screen.model;

@FunctionalInterface
public interface TransformFunction<T, R> {
    R apply(T value);
}
