/*
 * Builds a random file name: a UUID, a dot, then the given extension.
 */
package org.prilarex.utils;

import java.util.UUID;

public class VUUIDUtil
{
	public static String getUUIDFileName(String extension)
	{
		return UUID.randomUUID().toString() + "." + extension;
	}
}
