/*
 * Keeps key-value pairs in a HashMap plus a list of keys in first-insertion order, so values can
 * be read by key or by position; put and remove keep both structures in step.
 */
package org.prilarex.utils.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VListMap<K, V>
{
	public static <K, V> VListMap<K, V> newListMap()
	{
		return new VListMap<K, V>();
	}
	
	private HashMap<K, V> mKeyValues;
	private ArrayList<K> mKeys;
	
	public VListMap()
	{
		mKeyValues = new HashMap<K, V>();
		mKeys = new ArrayList<K>();
	}
	
	public void put(K key, V value)
	{
		// Putting null removes the key instead of storing it, so neither the count nor the key
		// list holds null values.
		if(value == null)
		{
			remove(key);
		}
		else
		{
			// A key already present keeps its original position; only its value is replaced.
			if(!has(key))
			{
				mKeys.add(key);
			}
			
			mKeyValues.put(key, value);
		}
	}
	
	public V get(K key)
	{
		return mKeyValues.get(key);
	}
	
	public V get(int index)
	{
		return get(getKey(index));
	}
	
	public boolean has(K key)
	{
		return mKeyValues.containsKey(key);
	}
	
	public K getKey(int index)
	{
		return mKeys.get(index);
	}
	
	public Iterable<K> getKeys()
	{
		return mKeys;
	}
	
	public Iterable<Map.Entry<K,V>> getKeyValues()
	{
		// Entries come in HashMap order, not insertion order.
		return mKeyValues.entrySet();
	}
	
	public int indexOf(K key)
	{
		return mKeys.indexOf(key);
	}
	
	public void remove(K key)
	{
		mKeys.remove(key);
		mKeyValues.remove(key);
	}
	
	public void clear()
	{
		mKeys.clear();
		mKeyValues.clear();
	}
	
	public int count()
	{
		return mKeyValues.size();
	}
	
	public String toString()
	{
		return mKeyValues.toString();
	}
}
