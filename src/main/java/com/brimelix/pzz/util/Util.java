package com.brimelix.pzz.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class Util {
    public static boolean match(String regex, String text) {
        return Pattern.matches(regex, text);
    }

    /**
     * The token that goes with an SMS request: the MD5 of the request time and the phone's last
     * four digits, as 32 lower-case hex digits. The server computes the same from the same two
     * values.
     */
    public static String getSecretToken(String currentTime, String phone_4) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((currentTime + phone_4).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
