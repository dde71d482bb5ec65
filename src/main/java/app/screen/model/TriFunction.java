/*
 * Declares a three-argument function producing a result, usable as a lambda target.
 */
package app.screen.model;

@FunctionalInterface
public interface TriFunction<T, O, P, R> {
    R apply(T first, O second, P third);
}
