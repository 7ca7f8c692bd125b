/*
 * Contract for an indexed, countable collection of IVFileOperator objects with its own operate and
 * generated name.
 */
package org.prilarex.utils.file;

public interface IVFileOperatorList
{	
	public void add(IVFileOperator operator);
	
	public IVFileOperator get(int index);
	
	public void operate() throws VFileOperatorException;
	
	public String getDestGenerateFileName();
	
	public int count();
}
