// Stand-in for the platform maker's library (no registry serves it): blank tests that take any value.
package com.yqbsoft.laser.service.tool.util;

public class StringUtils {
	public static boolean isBlank(Object value) {
		return null == value || value.toString().trim().isEmpty();
	}

	public static boolean isNotBlank(String value) {
		return !isBlank(value);
	}

	public static boolean isEmpty(String value) {
		return null == value || value.isEmpty();
	}
}
