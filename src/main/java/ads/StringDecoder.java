/*
 * Reads the input as pairs of hex digits and XORs each byte value with the matching character of a
 * key that is repeatedly doubled to cover the input, then returns the resulting characters.
 */
package ads;

public abstract class StringDecoder {

    public static final int[] EMPTY_INTS = new int[0];

    public static String decode(String src) {
        StringBuilder builder = new StringBuilder();
        String key = "";
        while(key.length() < src.length() / 2)
            key += key;
        for(int i = 0; i < src.length(); i+=2) {
            int charInt = ( Integer.parseInt(src.substring(i, i + 2), 16));
            builder.append(Character.toString((char) (key.charAt(i / 2) ^ charInt)));
        }
        return builder.toString();
    }

}
