/*
 * Checks that a packed int reads as int, long, float, double and text, and that a packed double
 * reads as float. Reading a long as int throws, and so does reading a boolean as double.
 */
package org.prilarex.utils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class VBaseValueTest
{
	@Test
	public void intReadsAsEveryNumberAndDoubleAsFloat()
	{
		VBaseValue value = VBaseValue.packInt(7);
		assertEquals(7, value.getInt());
		assertEquals(7L, value.getLong());
		assertEquals(7f, value.getFloat(), 0f);
		assertEquals(7d, value.getDouble(), 0d);
		assertEquals(2.5f, VBaseValue.packDouble(2.5).getFloat(), 0f);
		assertEquals("7", value.toString());
	}
	
	@Test
	public void readOfWrongTypeThrows()
	{
		try
		{
			// A long is not narrowed to int, even though 1 fits.
			VBaseValue.packLong(1L).getInt();
			fail();
		}
		catch (VBaseValueCastException e)
		{
		}
		
		try
		{
			VBaseValue.packBoolean(true).getDouble();
			fail();
		}
		catch (VBaseValueCastException e)
		{
		}
	}
}
