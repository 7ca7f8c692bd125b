/*
 * Checks that params return the key's default until a value is set, and that set returns the
 * params themselves, so calls can chain.
 */
package org.prilarex.utils.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VParamsTest
{
	@Test
	public void getGivesTheDefaultUntilSet()
	{
		VParamKey<String> key = new VParamKey<String>("default");
		VParams params = new VParams();
		assertEquals("default", params.get(key));
		assertEquals("set", params.set(key, "set").get(key));
	}
}
