/*
 * Turns each two-digit hex pair into a value, XORs it with the key character at the same position,
 * and doubles the key until it covers the input.
 */
package app.ads;

// XOR decoder for hex-encoded strings
public abstract class StringDecoder {
    public static final int[] emptyArray = {};

    public static String decodeXorHex(String hex) {
        StringBuilder sb = new StringBuilder();
        String key = "";
        while(key.length() < hex.length()/2) {
            key = key + key;
        }

        for (int i = 0; i < hex.length(); i += 2) {
            int i2 = Integer.parseInt(hex.substring(i, i + 2),16);
            sb.append(Character.toString((char)((int) key.charAt(i/2) ^ i2)));
        }
        return sb.toString();
    }



}
