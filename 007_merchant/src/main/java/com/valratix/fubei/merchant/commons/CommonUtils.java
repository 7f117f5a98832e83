package com.valratix.fubei.merchant.commons;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class CommonUtils {

	/**
	 * Null, a blank string, an empty collection, map or array is empty; any other object is not.
	 */
	public static boolean isEmpty(Object o) {
		if (o == null) {
			return true;
		}
		if (o instanceof CharSequence) {
			// The string is trimmed, so a string of only spaces counts as empty.
			return o.toString().trim().length() == 0;
		}
		if (o instanceof Collection) {
			return ((Collection<?>) o).isEmpty();
		}
		if (o instanceof Map) {
			return ((Map<?, ?>) o).isEmpty();
		}
		// Any other object, such as the number 0, is not empty.
		return o.getClass().isArray() && Array.getLength(o) == 0;
	}

	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}
}
