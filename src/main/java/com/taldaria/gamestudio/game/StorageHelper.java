/*
 * Reads and writes the default shared preferences and loads encrypted assets into memory.
 * openDecrypted runs an asset through a DES/ECB/PKCS5Padding cipher stream, buffers the whole
 * plaintext, and returns it as a byte stream, or null if any step fails.
 */
package com.taldaria.gamestudio.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

public final class StorageHelper {

    public static int getIntPref(Context ctx, String name) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Missing keys read as 0 here but as true in getBooleanPref.
        return preferences.getInt(name, 0);
    }

    public static boolean getBooleanPref(Context ctx, String name) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return preferences.getBoolean(name, true);
    }

    public static void putBooleanPref(Context ctx, String name, boolean value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(name, value);
        // commit writes synchronously, blocking the caller until the value is stored.
        editor.commit();
    }

    public static InputStream openDecrypted(AssetManager am, String filename) {
        byte[] buffer = null;
        try {
            buffer = readDecrypted(am, filename);
            return new ByteArrayInputStream(buffer);
        } catch (Exception e) {
        }
        return null;
    }

    private static byte[] readDecrypted(AssetManager am, String filename) {
        byte[] buffer = null;
        try {
            InputStream is = am.open(filename);
            SecretKeySpec secretKey = new SecretKeySpec("CHANGEME".getBytes(), "DES");
            ByteArrayOutputStream buffOS = new ByteArrayOutputStream();
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            CipherInputStream cis = new CipherInputStream(is, cipher);

            // Reads in 1024-byte chunks; the same variable later takes the full plaintext.
            buffer = new byte[1024];

            int n = 0;
            while ((n = cis.read(buffer)) != -1) {
                buffOS.write(buffer, 0, n);
            }
            cis.close();
            buffOS.flush();
            buffOS.close();
            buffer = buffOS.toByteArray();
        } catch (Exception e) {
            // Any failure, such as a missing asset or bad padding, yields null instead of an
            // exception.
            buffer = null;
        }
        return buffer;
    }
}
