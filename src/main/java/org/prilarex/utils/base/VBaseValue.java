/*
 * Wraps one int, long, float, double or boolean behind a type tag, and the pack factories are the
 * only way to create an instance. Each factory also fills the wider fields the value can be read
 * as, so the is-checks and getters agree: an int fills long, float and double, a float fills
 * double, and a double fills a narrowed float. A getter whose check fails throws a
 * VBaseValueCastException naming the value text and both types.
 */
package org.prilarex.utils.base;

/** 
 * VBaseValue
 *  统一包装基础值的类
 */
public class VBaseValue
{
	public static final int TYPE_INT = 0;
	public static final int TYPE_LONG = 1;
	public static final int TYPE_FLOAT = 2;
	public static final int TYPE_DOUBLE = 3;
	public static final int TYPE_BOOLEAN = 4;
	
	/**
	 * Type tag, one of the TYPE_ constants; it decides which is-checks pass and how toString
	 * prints the value.
	 */
	private int mType;
	private int mIntValue;
	private long mLongValue;
	private float mFloatValue;
	private double mDoubleValue;
	private boolean mBooleanValue;
	
	private VBaseValue()
	{}
	
	public int getType()
	{
		return mType;
	}
	
	public boolean isInt()
	{
		return mType == TYPE_INT;
	}
	
	public boolean isLong()
	{
		return mType == TYPE_LONG || mType == TYPE_INT;
	}
	
	public boolean isFloat()
	{
		// A double counts as float because packDouble stores a narrowed copy; a long does not,
		// since packLong fills only the long field.
		return mType == TYPE_FLOAT || mType == TYPE_INT || mType == TYPE_DOUBLE;
	}
	
	public boolean isDouble()
	{
		return mType == TYPE_DOUBLE || mType == TYPE_FLOAT || mType == TYPE_INT;
	}
	
	public boolean isBoolean()
	{
		return mType == TYPE_BOOLEAN;
	}
	
	public int getInt()
	{
		if(isInt())
		{
			return mIntValue;
		}
		
		throw castException(TYPE_INT);
	}
	
	public long getLong()
	{
		if(isLong())
		{
			return mLongValue;
		}
		
		throw castException(TYPE_LONG);
	}
	
	public float getFloat()
	{
		if(isFloat())
		{
			return mFloatValue;
		}
		
		throw castException(TYPE_FLOAT);
	}
	
	public double getDouble()
	{
		if(isDouble())
		{
			return mDoubleValue;
		}
		
		throw castException(TYPE_DOUBLE);
	}
	
	public boolean getBoolean()
	{
		if(isBoolean())
		{
			return mBooleanValue;
		}
		
		throw castException(TYPE_BOOLEAN);
	}
	
	private VBaseValueCastException castException(int toType)
	{
		// The message starts with the value's own text, e.g. packDouble(2.5).getInt() starts with
		// "2.5" and names the double and int types.
		return new VBaseValueCastException(toString() + "无法从当前类型" + getTypeString(mType) + "转换为" + getTypeString(toType) + "类型", mType, toType);
	}
	
	public String toString()
	{
		switch(mType)
		{
		case TYPE_INT:
			return String.valueOf(mIntValue);
		case TYPE_LONG:
			return String.valueOf(mLongValue);
		case TYPE_FLOAT:
			return String.valueOf(mFloatValue);
		case TYPE_DOUBLE:
			return String.valueOf(mDoubleValue);
		// Through the factories only TYPE_BOOLEAN reaches here, so the boolean field decides the
		// text.
		default:
			if(mBooleanValue)
				return "true";
			
			return "false";
		}
	}
	
	public static VBaseValue packInt(int value)
	{
		VBaseValue data = new VBaseValue();
		data.mType = TYPE_INT;
		data.mIntValue = value;
		data.mLongValue = value;
		data.mFloatValue = value;
		data.mDoubleValue = value;
		return data;
	}
	
	public static VBaseValue packLong(long value)
	{
		VBaseValue data = new VBaseValue();
		data.mType = TYPE_LONG;
		data.mLongValue = value;
		return data;
	}
	
	public static VBaseValue packFloat(float value)
	{
		VBaseValue data = new VBaseValue();
		data.mType = TYPE_FLOAT;
		data.mFloatValue = value;
		data.mDoubleValue = value;
		return data;
	}
	
	public static VBaseValue packDouble(double value)
	{
		VBaseValue data = new VBaseValue();
		data.mType = TYPE_DOUBLE;
		// getFloat on a double returns this rounded copy, which can lose precision or become
		// infinite beyond float range.
		data.mFloatValue = (float)value;
		data.mDoubleValue = value;
		return data;
	}
	
	public static VBaseValue packBoolean(boolean value)
	{
		VBaseValue data = new VBaseValue();
		data.mType = TYPE_BOOLEAN;
		data.mBooleanValue = value;
		return data;
	}
	
	public static String getTypeString(int type)
	{
		switch(type)
		{
		case TYPE_INT:
			return "int";
		case TYPE_LONG:
			return "long";
		case TYPE_FLOAT:
			return "float";
		case TYPE_DOUBLE:
			return "double";
		}
		
		// Any tag other than the four numeric ones, unknown values included, is named boolean.
		return "boolean";
	}
}
