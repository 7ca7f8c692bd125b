/*
 * Moves a source file into a folder chain by renaming it, after VFileUtil.newFile creates any
 * missing folders named in destDirs. The destination file is set only once operate runs; the
 * generated name starts as the destination file name and can be replaced, as VFileUtil does to
 * prefix a date folder.
 */
package org.prilarex.utils.file;

import java.io.File;

public class VFileMoveOperator implements IVFileOperator
{
	private File mSrcFile;
	private File mDestFile;
	private String[] mDestDirs;
	/**
	 * Kept for callers only; operate uses the file name exactly as given.
	 */
	private String mDestFileExtension;
	private String mDestFileName;
	private String mDestGenerateFileName;
	
	public VFileMoveOperator(String destFileName, File srcFile, String[] destDirs, String destFileExtension)
	{
		mSrcFile = srcFile;
		mDestDirs = destDirs;
		mDestFileExtension = destFileExtension;
		mDestFileName = destFileName;
		mDestGenerateFileName = mDestFileName;
	}
	
	@Override
	public File getSrcFile()
	{
		return mSrcFile;
	}

	@Override
	public File getDestFile()
	{
		return mDestFile;
	}
	
	@Override
	public String[] getDestDirs()
	{
		return mDestDirs;
	}

	@Override
	public String getDestFileExtension()
	{
		return mDestFileExtension;
	}
	
	@Override
	public String getDestFileName()
	{
		return mDestFileName;
	}
	
	@Override
	public String getDestGenerateFileName()
	{
		return mDestGenerateFileName;
	}
	
	@Override
	public void setDestGenerateFileName(String name)
	{
		mDestGenerateFileName = name;
	}
	
	@Override
	public void operate() throws VFileOperatorException
	{
		mDestFile = VFileUtil.newFile(mDestDirs, mDestFileName);
		// File.renameTo signals failure only by returning false, so that is turned into an
		// exception; whether it can move across file systems depends on the platform.
		if(!mSrcFile.renameTo(mDestFile))
			throw new VFileOperatorException("文件移动失败");
	}
}
