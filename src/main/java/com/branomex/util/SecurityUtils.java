/*
 * Two string transforms that catch any exception and return null instead of throwing.
 * md5WithCharset hashes the text's bytes in the given charset and renders the 16-byte digest as 32
 * lowercase hex characters. encryptRsa encrypts the UTF-8 bytes under a fixed embedded public key
 * with PKCS#1 v1.5 padding and returns the ciphertext as Base64.
 */
package com.branomex.util;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class SecurityUtils
{
    public static String md5(String hex)
    {
        return md5WithCharset(hex, "UTF-8");
    }

    public static String md5WithCharset(String hex, String charset)
    {
        String returnStr = null;

        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(hex.getBytes(charset));
            byte[] bytes = messageDigest.digest();
            StringBuilder md5StrBuff = new StringBuilder("");
            for (byte b : bytes)
            {
                // Java bytes are signed, so adding 256 maps -128..-1 to 128..255. Values below 16
                // get a leading zero so each byte becomes exactly two digits, e.g. 0x0A gives "0a"
                // rather than "a".
                int value = b;
                if (value < 0)
                {
                    value += 256;
                }
                if (value < 16)
                {
                    md5StrBuff.append("0");
                }
                md5StrBuff.append(Integer.toHexString(value));
            }
            returnStr = md5StrBuff.toString();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return returnStr;
    }

    @SuppressLint("GetInstance")
    public static String encryptRsa(String hex)
    {
        String result = null;

        try
        {
            String key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCiX3rmkICa+P796iIJ2kADMpWS\r"
                    + "SHAx8BeJCLL48M/y7BSdNPhfsyPBoIQJZbTgYN6HDkfPFq47G9vNUikr9eOEgFBs\r"
                    + "D4D1SwFL8qzMYLBGW1fScJrDb9bvQs7kH/JqOGnPNfZxIFOPqyQrPa/hbNM2+eJh\r"
                    + "hbn222SYUZ4K+sufSwIDAQAB";

            // The Base64 constant decodes into the X.509 encoding from which KeyFactory builds the
            // RSA public key.
            X509EncodedKeySpec bobPubKeySpec = new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT));

            KeyFactory keyFactory;

            keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(bobPubKeySpec);

            Cipher cipher;
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 padding uses 11 bytes of the block, so input longer than the key size in
            // bytes minus 11 makes doFinal throw, and the method returns null.
            byte[] plainText = hex.getBytes("UTF-8");
            byte[] enbytes = cipher.doFinal(plainText);
            // Base64.DEFAULT wraps output at 76 characters and adds a trailing newline, so the
            // result ends with "\n".
            result = new String(Base64.encode(enbytes, Base64.DEFAULT));
        }
        catch (Exception e)
        {
            result = null;
        }

        return result;
    }
}
