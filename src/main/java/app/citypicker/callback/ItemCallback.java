/*
 * Generic callback type that declares no methods.
 */
package app.citypicker.callback;

public interface ItemCallback<T> {

}
