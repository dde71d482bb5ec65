/*
 * Wraps a single string value in a mutable public field.
 */
package app.data.model;

public class CityKey {
	public String value;

	public CityKey(String value) {
		super();
		this.value = value;
	}


}
