/*
 * Checks that decrypt gives back the text, that the Base64 output is wrapped at 76 characters,
 * that a changed default key does not recover the old text, and that input which is not Base64
 * decrypts to null.
 */
package org.prilarex.utils.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class VAESUtilTest
{
	@Test
	public void decryptGivesBackTheText()
	{
		String text = "加密的文字, long enough to run over one line of seventy-six Base64 characters";
		String cipher = VAESUtil.encrypt(text);
		// A newline at index 76 shows the encoded output is broken into 76-character lines.
		assertEquals(76, cipher.indexOf('\n'));
		assertEquals(text, VAESUtil.decrypt(cipher));
	}
	
	@Test
	public void anotherKeyDoesNotDecryptTheOldText()
	{
		String cipher = VAESUtil.encrypt("secret");
		VAESUtil.setDefaultKey("ANOTHER_KEY_16B!");
		try
		{
			assertNotEquals("secret", VAESUtil.decrypt(cipher));
		}
		finally
		{
			// The default key is static state shared with the other tests, so it is put back even
			// if the assertion fails.
			VAESUtil.setDefaultKey("YOUR_AES_KEY_16B");
		}
	}
	
	@Test
	public void decryptOfTextThatIsNotBase64GivesNull()
	{
		assertNull(VAESUtil.decrypt("not base64!"));
	}
}
