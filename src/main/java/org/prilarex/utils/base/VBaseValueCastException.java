/*
 * Unchecked error thrown when a packed value is read as a type it can't give.
 */
package org.prilarex.utils.base;

public class VBaseValueCastException extends RuntimeException
{
	public VBaseValueCastException(String message, int fromType, int toType)
	{
		super(message);
	}
}
