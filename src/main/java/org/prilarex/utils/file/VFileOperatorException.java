/*
 * Checked error that file operations throw, carrying only a message.
 */
package org.prilarex.utils.file;

public class VFileOperatorException extends Exception
{
	public VFileOperatorException(String message)
	{
		super(message);
	}
}
