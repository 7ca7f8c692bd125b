/*
 * Tests the file copy, directory creation and the move operator inside a temp folder that JUnit
 * deletes after each test. A move operator is built from a source file, directory parts, an
 * extension and a flag. Calling operate does the move, and only after that are the generated name
 * and the destination read. With the flag set, a folder named by today's date comes before the
 * generated name.
 */
package org.prilarex.utils.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VFileUtilTest
{
	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();
	
	@Test
	public void copyFileCopiesTheBytes() throws Exception
	{
		File src = mFolder.newFile("src.txt");
		Files.write(src.toPath(), "文件内容".getBytes("utf-8"));
		File dest = new File(mFolder.getRoot(), "dest.txt");
		assertTrue(VFileUtil.copyFile(src, dest));
		assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(dest.toPath()));
		// A missing source makes copyFile return false instead of throwing.
		assertFalse(VFileUtil.copyFile(new File(mFolder.getRoot(), "missing.txt"), dest));
	}
	
	@Test(expected = VFileOperatorException.class)
	public void newDirsThroughAPlainFileThrows() throws Exception
	{
		File file = mFolder.newFile("plain");
		// A plain file can't hold a subfolder, so newDirs throws.
		VFileUtil.newDirs(new String[] {file.getPath(), "sub"});
	}
	
	@Test
	public void movesTheFileUnderItsGeneratedName() throws Exception
	{
		File src = mFolder.newFile("src.txt");
		Files.write(src.toPath(), "data".getBytes("utf-8"));
		String root = mFolder.getRoot().getPath();
		// The parts are joined in order into root/a/b, and the move creates those folders.
		IVFileOperator operator = VFileUtil.getFileMoveOperator(src, new String[] {root, "a", "b"}, "txt", false);
		operator.operate();
		
		String name = operator.getDestGenerateFileName();
		assertTrue(name.endsWith(".txt"));
		File dest = new File(root, "a/b/" + name);
		assertEquals(dest, operator.getDestFile());
		assertEquals("data", new String(Files.readAllBytes(dest.toPath()), "utf-8"));
		// The source no longer exists, so this is a move and not a copy.
		assertFalse(src.exists());
	}
	
	@Test
	public void todayFolderIsPartOfTheGeneratedName() throws Exception
	{
		String root = mFolder.getRoot().getPath();
		IVFileOperator operator = VFileUtil.getFileMoveOperator(mFolder.newFile("src.txt"), new String[] {root}, "txt", true);
		operator.operate();
		
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// With the flag true the generated name is the yyyy-MM-dd folder, a slash, then the file
		// name.
		assertEquals(date + "/" + operator.getDestFileName(), operator.getDestGenerateFileName());
		assertTrue(new File(root, operator.getDestGenerateFileName()).isFile());
	}
	
	@Test(expected = VFileOperatorException.class)
	public void operateOnAMissingSourceThrows() throws Exception
	{
		File src = new File(mFolder.getRoot(), "gone.txt");
		// Unlike copyFile, operate reports a missing source with a checked exception.
		VFileUtil.getFileMoveOperator(src, new String[] {mFolder.getRoot().getPath()}, "txt", false).operate();
	}
}
