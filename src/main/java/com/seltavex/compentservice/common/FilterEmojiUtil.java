/*
 * Walks a string one Unicode code point at a time and returns true at the first code point that
 * isEmoji accepts.
 */
package com.seltavex.compentservice.common;

import android.text.TextUtils;

/**
 * Tells whether a text holds emoji, which file names must not.
 */
public class FilterEmojiUtil {

    private FilterEmojiUtil() {
    }

    /**
     * True when any code point of source is outside the characters a name may hold: surrogate
     * pairs (the emoji planes), and the symbol and dingbat blocks used as emoji.
     */
    public static boolean containsEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        // Stepping by Character.charCount moves two chars past a surrogate pair, so U+1F600 is
        // read whole and caught by the > 0xFFFF test. A lone surrogate is read as itself, which is
        // below 0xFFFF and outside every range, so it passes.
        int i = 0;
        while (i < source.length()) {
            int codePoint = source.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * Any supplementary-plane code point counts. So do Miscellaneous Symbols, Dingbats,
     * Miscellaneous Symbols and Arrows, the variation selectors, the zero width joiner and the
     * combining enclosing keycap.
     */
    private static boolean isEmoji(int codePoint) {
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D
                || codePoint == 0x20E3;
    }
}
