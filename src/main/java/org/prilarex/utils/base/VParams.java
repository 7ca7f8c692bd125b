/*
 * Typed parameter bag: values are stored per key, and a key never set yields that key's
 * getDefaultParam value.
 */
package org.prilarex.utils.base;

import java.util.HashMap;

public class VParams
{
	private HashMap<Object, Object> mParams = new HashMap<Object, Object>();
	
	public <T> T get(VParamKey<T> key)
	{
		// A key set to null counts as present, so null is returned rather than the default.
		if(mParams.containsKey(key))
		{
			return (T)mParams.get(key);
		}
		else
		{
			return key.getDefaultParam();
		}
	}
	
	public <T> VParams set(VParamKey<T> key, T param)
	{
		mParams.put(key, param);
		return this;
	}
}
