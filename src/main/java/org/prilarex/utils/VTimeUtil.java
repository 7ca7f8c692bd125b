/*
 * Gives the current time, either as epoch milliseconds or as text formatted with a
 * SimpleDateFormat pattern.
 */
package org.prilarex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VTimeUtil
{
	public static long getTimeMillis()
	{
		return System.currentTimeMillis();
	}
	
	public static String getTimeText(String format)
	{
		return new SimpleDateFormat(format).format(new Date());
	}
}
