/*
 * Collects characters in a growing array while updating the hash by the 31*h+c rule
 * String.hashCode uses, so getHashCode equals toString().hashCode() without building a String;
 * clear resets length and hash but keeps the array.
 */
package org.prilarex.utils.base;

/**
 * 用于当需要频繁拼接字符且拼接完成后要获取hashcode值的情况下取代StringBuilder
 * 相比StringBuilder省去toString时间
 * */
public class VStringBuilder
{
	private static final int ALLOC_SIZE = 10;
	
	private char[] mArray;
	private int mSize;
	private int mHashCode;
	
	public VStringBuilder()
	{
		mArray = new char[ALLOC_SIZE];
	}
	
	public String toString()
	{
		return new String(mArray, 0, mSize);
	}
	
	public void clear()
	{
		mHashCode = 0;
		mSize = 0;
	}
	
	public boolean isEmpty()
	{
		return mSize == 0;
	}
	
	public VStringBuilder append(char c)
	{
		if(mSize == mArray.length)
		{
			// Grows by a fixed ten slots, so a long text is copied once every ten appends.
			char[] array = new char[mSize + ALLOC_SIZE];
			System.arraycopy(mArray, 0, array, 0, mSize);
			mArray = array;
		}
		
		mArray[mSize++] = c;
		// Example: appending 'a' then 'b' gives 31*97+98 = 3105, the hash of "ab".
		mHashCode = 31 * mHashCode + c;
		return this;
	}
	
	public VStringBuilder append(String str, int start, int end)
	{
		if(str.length() > 0)
		{
			for(int i = start;i < end;++i)
			{
				append(str.charAt(i));
			}
		}
		
		return this;
	}
	
	public int getSize()
	{
		return mSize;
	}
	
	public int getHashCode()
	{
		return mHashCode;
	}
}
