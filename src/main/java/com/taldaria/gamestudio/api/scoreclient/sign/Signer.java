/*
 * Builds a lowercase hex MD5 signature from a key, a player name and a score value.
 */
package com.taldaria.gamestudio.api.scoreclient.sign;

import java.security.MessageDigest;

public final class Signer {
    // MD5 over the two salted MD5 hashes of key, name and score
    public static String computeSignature(String key, String name, double score) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");

            // The score is appended in Java's double form, so 12 becomes 12.0 in both strings.
            // Key, name and score are joined with no separator.
            String step1 = "!@#$%" + key + name + score;
            String step2 = key + name + score + "^&*()";

            // Each digest() call completes and resets the MessageDigest, so one instance serves
            // all three hashes in turn.
            String hash1 = toHex(digest.digest(step1.getBytes("UTF-8")));
            String hash2 = toHex(digest.digest(step2.getBytes("UTF-8")));

            return toHex(digest.digest((hash1 + hash2).getBytes("UTF-8")));
        } catch (Exception ignored) {
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();

        // Masking with 0xFF turns a negative byte such as -1 into 255, which prints as ff.
        // Single-digit values get a leading 0, so 10 prints as 0a and every byte takes two
        // characters.
        for (int i = 0; i < bytes.length; i++) {
            String s = Integer.toHexString(bytes[i] & 0xFF);

            if (s.length() == 1) {
                sb.append("0");
            }

            sb.append(s);
        }

        return sb.toString().toLowerCase();
    }
}
