/*
 * Contract for one file operation from a source file into nested destination folders, with a
 * settable generated name; operate performs it and may throw VFileOperatorException.
 */
package org.prilarex.utils.file;

import java.io.File;

public interface IVFileOperator
{	
	public File getSrcFile();
	
	public File getDestFile();
	
	public String[] getDestDirs();
	
	public String getDestFileExtension();
	
	public String getDestFileName();
	
	public String getDestGenerateFileName();
	
	public void setDestGenerateFileName(String name);
	
	public void operate() throws VFileOperatorException;
}
