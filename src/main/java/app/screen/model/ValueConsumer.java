/*
 * Declares a one-argument callback with no result; the ad consumers implement it.
 */
package app.screen.model;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T value);
}
