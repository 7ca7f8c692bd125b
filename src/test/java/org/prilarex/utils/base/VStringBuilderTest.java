/*
 * Checks the builder's text and that getHashCode equals String.hashCode of the same text, also
 * after clear and a refill.
 */
package org.prilarex.utils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VStringBuilderTest
{
	@Test
	public void keepsTheTextAndItsHashCode()
	{
		VStringBuilder builder = new VStringBuilder();
		// The range end is exclusive: characters 5 to 15 of "skip hello world" are "hello world".
		builder.append('a').append('b').append("skip hello world", 5, 16);
		assertEquals("abhello world", builder.toString());
		assertEquals("abhello world".hashCode(), builder.getHashCode());
		
		builder.clear();
		assertTrue(builder.isEmpty());
		builder.append('x');
		assertEquals("x", builder.toString());
		assertEquals("x".hashCode(), builder.getHashCode());
	}
}
