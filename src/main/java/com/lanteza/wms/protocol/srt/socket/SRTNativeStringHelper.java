/*
 * Provides the keyed character XOR that SRTNativeAPI uses to build its log messages, and a small
 * nonzero random seed for the conditionals around those calls.
 */
package com.lanteza.wms.protocol.srt.socket;

import java.util.Random;

public class SRTNativeStringHelper {


    // XORs each char with the running key masked to 95
    public static String xorTransform(int key, String value) {
        // toCharArray returns a fresh array, so the input String is left untouched; an empty value
        // yields an empty string.
        char[] charArray = value.toCharArray();
        int length = charArray.length;

        char[] array = charArray;
        int i = 0;
        int k = key;
        int j = 1 + 4;
        // Because - binds tighter than ^, this is (128 - 1) ^ 32, which is 95.
        int n = (4 << j) - 1 ^ 0x20;

        while (i != length) {
            // Example: with key 3 and 'A' (65), 3 & 95 is 3 and 65 ^ 3 is 66, giving 'B'; the next
            // char uses key 4. Running the result through again with the same key restores the
            // input.
            array[i] = (char) (k & n ^ array[i]);
            k++;
            i++;
        }

       return String.valueOf(array, 0, length);
    }


    public static int randomValue() {
        try {
            Random random = new Random();
            // nextInt(75) yields 0 to 74, so the method returns 1 to 75.
            int val = random.nextInt(75);
            return val+1;
        } catch (SRTNativeStringHelperException e) {
            return 0;
        }
    }
}
