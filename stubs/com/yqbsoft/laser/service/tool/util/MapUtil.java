// Stand-in for the platform maker's library (no registry serves it).
package com.yqbsoft.laser.service.tool.util;

import java.util.Map;

public class MapUtil {
	public static boolean isNotEmpty(Map<?, ?> map) {
		return null != map && !map.isEmpty();
	}
}
