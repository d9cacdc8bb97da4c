/*
 * Decrypts a server config string and fills the zombie and weapon setting tables from delimited
 * text. decrypt() Base64-decodes configdataString and passes it, with the bytes of szKey, to a DES
 * decrypt. Each of the three read methods skips the first line as a header and writes parsed
 * floats into static arrays of ZombieSettingManager or WeaponSettingManager, so text line n fills
 * row n-1. A parse or bounds error is logged and ends that read, and rows already written stay in
 * place.
 */
package com.evrario.gnz.data;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.util.Base64Util;
import com.evrario.gnz.wechat.data.WeaponSettingManager;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class ServerData
{
    public static String     configdataString = "";

    // 16 chars, first and last are '\0'
    public static char[]     szKey            = new char[] { '\0', 'k', 'e', 'y', '_', 'p', 'l', 'a', 'c', 'e',

                                              'h', 'o', 'l', 'd', 'r', '\0' };

    public static String     test_data        = "";

    public static void decrypt() throws UnsupportedEncodingException, Exception
    {
        // The key bytes come from szKey's chars in the platform default charset, so the '\0' chars
        // become zero bytes.
        decrypt(Base64Util.decode(ServerData.configdataString),
                new String(ServerData.szKey).getBytes());
    }

    private static String DES = "DES";

    public static byte[] decrypt(byte[] src, byte[] key) throws Exception
    {
    	
    	SecureRandom sr = new SecureRandom();
        // DESKeySpec reads only the first 8 bytes of key and throws InvalidKeyException when fewer
        // than 8 are given.
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("");
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        return cipher.doFinal(src);
    }

    public static void readZombieData(String data)
    {
        StringReader sr = new StringReader(data);
        BufferedReader br = new BufferedReader(sr);
        String line;
        try
        {
            int lineNumber = 0;
            while ((line = br.readLine()) != null)
            {
                if (lineNumber > 0)
                {
                    String[] values = line.split("");
                    // Starts at 1 so the first field is dropped: field i lands in column i-1,
                    // always under first index 0 of zombieAttributes.
                    for (int i = 1; i < values.length; i++)
                    {
                        ZombieSettingManager.zombieAttributes[ 0 ][ lineNumber - 1 ][ i - 1 ] = Float
                                .parseFloat(values[ i ]);
                    }
                }
                lineNumber++;
            }

        } catch (IOException e)
        {
            e.printStackTrace();
            Debug.err(e.getMessage());
        } catch (Exception e)
        {
            // Reached for a NumberFormatException from parseFloat or an index past the table's
            // bounds. The loop stops there, and the rows already stored keep their new values.
            e.printStackTrace();
            Debug.err(e.getMessage());
        }

    }

    public static void readGunData(String data)
    {
        StringReader sr = new StringReader(data);
        BufferedReader br = new BufferedReader(sr);
        String line;
        try
        {
            int lineNumber = 0;
            while ((line = br.readLine()) != null)
            {
                if (lineNumber > 0)
                {
                    // A line with fewer than five fields throws ArrayIndexOutOfBoundsException,
                    // which the catch below logs before it stops the read.
                    String[] values = line.split("");

                    // Only four columns are set. Fields 1 and 2 go to columns 1 and 2, field 3
                    // goes to column 7 and field 4 to column 6, while column 0 and the rest keep
                    // their earlier values.
                    WeaponSettingManager.DATA[ lineNumber - 1 ][ 1 ] = Float
                            .parseFloat(values[ 1 ]);
                    WeaponSettingManager.DATA[ lineNumber - 1 ][ 2 ] = Float
                            .parseFloat(values[ 2 ]);
                    WeaponSettingManager.DATA[ lineNumber - 1 ][ 7 ] = Float
                            .parseFloat(values[ 3 ]);
                    WeaponSettingManager.DATA[ lineNumber - 1 ][ 6 ] = Float
                            .parseFloat(values[ 4 ]);
                }
                lineNumber++;
            }
        } catch (IOException e)
        {
            e.printStackTrace();
            Debug.err(e.getMessage());
        } catch (Exception e)
        {
            e.printStackTrace();
            Debug.err(e.getMessage());
        }

    }

    public static void readGunUpdate(String data)
    {
        StringReader sr = new StringReader(data);
        BufferedReader br = new BufferedReader(sr);
        String line;
        try
        {
            int lineNumber = 0;
            while ((line = br.readLine()) != null)
            {
                if (lineNumber > 0)
                {
                    String[] values = line.split("");
                    // Unlike readGunData, every field after the first is copied in order, so the
                    // row's width decides how many columns of GUN_UPRADE_DATA change.
                    for (int i = 1; i < values.length; i++)
                    {
                        WeaponSettingManager.GUN_UPRADE_DATA[ lineNumber - 1 ][ i - 1 ] = Float
                                .parseFloat(values[ i ]);
                    }
                }
                lineNumber++;
            }

        } catch (IOException e)
        {
            e.printStackTrace();
            Debug.err(e.getMessage());
        } catch (Exception e)
        {
            e.printStackTrace();
            Debug.err(e.getMessage());
        }

    }

    private static void test()
    {
        for (int i = 0; i < ZombieSettingManager.zombieAttributes.length; i++)
        {
            for (int j = 0; j < ZombieSettingManager.zombieAttributes.length; j++)
            {
                Debug.err("" + ZombieSettingManager.zombieAttributes[ i ][ j ]);
            }
        }
    }

}
