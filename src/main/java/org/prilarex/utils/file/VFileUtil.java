/*
 * File helpers: a buffered byte copy, a factory for move operators with UUID-based names, and
 * folder creation that walks an array of names as nested levels. The move operator's operate later
 * calls newFile, which builds each missing level through newDir and names the file inside the last
 * one.
 */
package org.prilarex.utils.file;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.prilarex.utils.VTimeUtil;
import org.prilarex.utils.VUUIDUtil;

public class VFileUtil
{	
	/**
	 * Copies in 5 KB chunks and returns false on any exception; both streams are closed in finally
	 * however the copy ends.
	 */
	public static boolean copyFile(File sourceFile, File targetFile)
	{
		BufferedInputStream inBuff = null;
		BufferedOutputStream outBuff = null;
		try
		{
			inBuff = new BufferedInputStream(new FileInputStream(sourceFile));
			outBuff = new BufferedOutputStream(new FileOutputStream(targetFile));
			byte[] b = new byte[1024 * 5];
			int len;
			while ((len = inBuff.read(b)) != -1)
			{
				outBuff.write(b, 0, len);
			}
			
			outBuff.flush();
			return true;
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (inBuff != null)
			{
				try
				{
					inBuff.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			
			if (outBuff != null)
			{
				try
				{
					outBuff.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		
		return false;
	}

	public static IVFileOperator getFileMoveOperator(File srcFile, String[] destDirs, String destFileExtension, boolean useTodayFolder)
	{
		String destFileName = VUUIDUtil.getUUIDFileName(destFileExtension);
		if(useTodayFolder)
		{
			// Example: dirs {"upload","img"} become {"upload","img",date}, and the generated name
			// becomes date + "/" + the UUID name, a path relative to the last given folder.
			int l = destDirs.length;
			String[] newSaveDirs = new String[l + 1];
			System.arraycopy(destDirs, 0, newSaveDirs, 0, l);
			String date = VTimeUtil.getTimeText("yyyy-MM-dd");
			newSaveDirs[l] = date;
			
			IVFileOperator operator = new VFileMoveOperator(destFileName, srcFile, newSaveDirs, destFileExtension);
			operator.setDestGenerateFileName(date + "/" + destFileName);
			return operator;
		}
		else
		{
			return new VFileMoveOperator(destFileName, srcFile, destDirs, destFileExtension);
		}
	}
	
	public static File newFile(String[] dirs, String fileName) throws VFileOperatorException
	{
		File destDir = newDirs(dirs);
		return new File(destDir, fileName);
	}
	
	/**
	 * The first name is a path of its own and each later one a child of the previous folder; an
	 * empty array returns null, and new File(null, name) then resolves the name against the
	 * working directory.
	 */
	public static File newDirs(String[] dirs) throws VFileOperatorException
	{	
		File dirsFile = null;
		for(String dir : dirs)
		{
			if(dirsFile == null)
				dirsFile = newDir(dir);
			else
				dirsFile = newDir(dirsFile, dir);
			
			if(dirsFile == null)
				throw new VFileOperatorException("文件夹创建失败");
		}
		
		return dirsFile;
	}
	
	public static File newDir(String path) throws VFileOperatorException
	{
		File file = new File(path);
		if(!file.exists())
		{
			// mkdir creates one level only, so for a first entry like "a/b" the folder "a" must
			// already exist.
			if(!file.mkdir())
				throw new VFileOperatorException("文件夹创建失败");
		}
		
		return file;
	}
	
	public static File newDir(File parent, String child) throws VFileOperatorException
	{
		File file = new File(parent, child);
		if(!file.exists())
		{
			if(!file.mkdir())
				throw new VFileOperatorException("文件夹创建失败");
		}
		
		return file;
	}
}
