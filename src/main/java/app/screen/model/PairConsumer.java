/*
 * Declares a two-argument callback that returns nothing, usable as a lambda target.
 */
package app.screen.model;

@FunctionalInterface
public interface PairConsumer<T, O> {
    void accept(T first, O second);
}
