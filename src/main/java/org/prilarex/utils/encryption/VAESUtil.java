/*
 * Encrypts and decrypts strings with AES/ECB/PKCS5Padding using one shared key, whose UTF-8 bytes
 * build two ciphers held in static fields, first in the static block and again on each
 * setDefaultKey. Ciphertext travels as MIME Base64 text in newline-separated lines of 76
 * characters. Every public method is synchronized because the cipher objects are shared and reused
 * across calls.
 */
package org.prilarex.utils.encryption;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class VAESUtil
{
	private static String DEFAULT_KEY = "YOUR_AES_KEY_16B";
	private static Base64.Encoder DEFAULT_ENCODER = Base64.getMimeEncoder(76, new byte[] {'\n'});
	private static Base64.Decoder DEFAULT_DECODER = Base64.getMimeDecoder();
	private static Cipher DEFAULT_ENCRYPT_CIPHER;
	private static Cipher DEFAULT_DECRYPT_CIPHER;
	
	static
	{
		resetDefaultKey();
	}
	
	private static void resetDefaultKey()
	{
		try
		{
			// AES accepts only 16, 24 or 32 key bytes; any other length makes init throw, which is
			// only printed here.
			byte[] raw = DEFAULT_KEY.getBytes("utf-8");
			SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
			DEFAULT_ENCRYPT_CIPHER = Cipher.getInstance("AES/ECB/PKCS5Padding");
			DEFAULT_ENCRYPT_CIPHER.init(Cipher.ENCRYPT_MODE, keySpec);
			DEFAULT_DECRYPT_CIPHER = Cipher.getInstance("AES/ECB/PKCS5Padding");
			DEFAULT_DECRYPT_CIPHER.init(Cipher.DECRYPT_MODE, keySpec);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static synchronized void setDefaultKey(String password)
	{
		DEFAULT_KEY = password;
		resetDefaultKey();
	}
	
	public static synchronized String encrypt(String str)
	{
		try
		{
			byte[] encrypted = DEFAULT_ENCRYPT_CIPHER.doFinal(str.getBytes("utf-8"));
			return DEFAULT_ENCODER.encodeToString(encrypted);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// Any failure, a null input included, ends in a printed stack trace and a null result.
		return null;
	}
	
	public static synchronized String decrypt(String str)
	{
		try
		{
			// The MIME decoder skips the line breaks the encoder inserted.
			byte[] encrypted = DEFAULT_DECODER.decode(str);
			byte[] original = DEFAULT_DECRYPT_CIPHER.doFinal(encrypted);
			return new String(original, "utf-8");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
}
