package app.json;

import com.google.gson.JsonElement;

/**
 * Supplies a JSON element.
 */
public interface ElementSupplier<T> {
	/**
	 * Returns the JSON form. T is not used by this method.
	 */
	JsonElement asElement();
}
