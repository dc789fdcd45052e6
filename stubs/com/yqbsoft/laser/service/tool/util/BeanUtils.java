// Stand-in for the platform maker's library (no registry serves it):
// copies the non-null properties of the source onto the target's properties of the same name and type.
package com.yqbsoft.laser.service.tool.util;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;

public class BeanUtils {
	public static void copyAllPropertys(Object target, Object source) throws Exception {
		for (PropertyDescriptor to : Introspector.getBeanInfo(target.getClass()).getPropertyDescriptors()) {
			if (null == to.getWriteMethod()) {
				continue;
			}
			for (PropertyDescriptor from : Introspector.getBeanInfo(source.getClass()).getPropertyDescriptors()) {
				if (from.getName().equals(to.getName()) && null != from.getReadMethod()
						&& to.getPropertyType().isAssignableFrom(from.getPropertyType())) {
					Object value = from.getReadMethod().invoke(source);
					if (null != value) {
						to.getWriteMethod().invoke(target, value);
					}
				}
			}
		}
	}
}
