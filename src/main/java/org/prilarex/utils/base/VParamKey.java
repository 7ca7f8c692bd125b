/*
 * Typed key that carries the value returned while no value is set.
 */
package org.prilarex.utils.base;

public class VParamKey<T>
{
	private T mDefaultParam;
	
	public VParamKey(T defaultParam)
	{
		mDefaultParam = defaultParam;
	}
	
	public T getDefaultParam()
	{
		return mDefaultParam;
	}
}
