/*
 * Checks the insertion-ordered map. Putting a key again replaces its value in place, putting null
 * removes the entry, and each removal shifts later indexes down.
 */
package org.prilarex.utils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class VListMapTest
{
	@Test
	public void keysKeepTheOrderTheyWerePutIn()
	{
		VListMap<String, Integer> map = VListMap.newListMap();
		map.put("a", 1);
		map.put("b", 2);
		map.put("c", 3);
		// "a" keeps index 0 even though it was put again last.
		map.put("a", 4);
		assertEquals(Integer.valueOf(4), map.get(0));
		assertEquals("b", map.getKey(1));
		assertEquals(2, map.indexOf("c"));
		
		map.put("b", null);
		assertFalse(map.has("b"));
		assertEquals("c", map.getKey(1));
		
		map.remove("a");
		assertEquals(Integer.valueOf(3), map.get(0));
		assertEquals(1, map.count());
	}
}
