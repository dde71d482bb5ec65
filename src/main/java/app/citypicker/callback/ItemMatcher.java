/*
 * Decides whether an item at a given position matches.
 */
package app.citypicker.callback;

public interface ItemMatcher<T> {
    boolean matches(T item, int position);
}
