/*
 * Declares a three-argument callback returning nothing; invoke simply forwards its arguments to
 * accept.
 */
package app.screen.model;

@FunctionalInterface
public interface TriConsumer<T, O, P> {
    void accept(T first, O second, P third);

    default void invoke(T first, O second, P third) {
        accept(first, second, third);
    }
}
