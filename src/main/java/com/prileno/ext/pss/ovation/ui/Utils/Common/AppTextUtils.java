/*
 * Static helpers for styled and formatted text: underlining text, turning marker pairs into bold
 * or underlined ranges, keeping only digits, padding with a repeated character, MD5 hex digests
 * and US phone formatting. asLink and bold share spanned, which strips every marker from the text
 * and applies one span per opening and closing pair. The other helpers stand alone and keep no
 * state.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Common;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public final class AppTextUtils {

    private AppTextUtils() {
    }

    public static Spannable toLink(CharSequence text) {
        SpannableString link = new SpannableString(text);
        // The range is the whole text, so an empty text gets an empty span from 0 to 0.
        link.setSpan(new UnderlineSpan(), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return link;
    }

    public static Spannable asLink(String text) {
        // Text wrapped in {L} pairs is underlined, and bold below does the same with {B} pairs.
        return spanned(new UnderlineSpan(), text, "{L}");
    }

    public static Spannable bold(String text) {
        return spanned(new StyleSpan(Typeface.BOLD), text, "{B}");
    }

    /**
     * Markers pair up: the first one opens a range and the next one closes it. Positions are
     * counted in the text with the markers removed. For "a{B}bc{B}d" the result is "abcd" with the
     * range [1,3) over "bc". A trailing marker with no partner is stripped but styles nothing.
     */
    private static SpannableString spanned(CharacterStyle spannedType, String text, String marker) {
        int m = 0;
        int[] interval = new int[2];
        List<int[]> intervals = new ArrayList<>();

        int index = 0;
        // Counts the marker characters found so far, because every earlier marker shifts later
        // positions left once markers are removed.
        int deletedLength = 0;
        int markerLength = marker.length();

        while (index != -1) {
            index = text.indexOf(marker, index);

            if (index != -1) {
                // b alternates 0, 1, 0, 1, so even-numbered matches open a range and odd-numbered
                // ones close it. A new array replaces interval after each close so that list
                // entries are not shared.
                final int b = m++ % 2;
                interval[b] = index - deletedLength;

                if (b == 1) {
                    intervals.add(interval);
                    interval = new int[2];
                }

                deletedLength += markerLength;
                // Searching resumes one character after the match start; "{L}" and "{B}" cannot
                // overlap themselves, so no marker is counted twice.
                index += 1;
            }
        }

        // Removes the same markers whose lengths were subtracted above, so the stored ranges line
        // up with plainText.
        final String plainText = text.replace(marker, "");

        SpannableString spannableString = new SpannableString(plainText);
        for (int[] range : intervals) {
            // Each range gets its own span instance
            spannableString.setSpan(CharacterStyle.wrap(spannedType), range[0], range[1], Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    public static String fillTextsSpacesWith(String character, String text1, String text2) {
        final SpannableStringBuilder imageText = new SpannableStringBuilder();
        // Two copies per character of length difference: lengths 5 and 3 give 4 copies. When text2
        // is as long or longer, m is zero or negative and the result is empty.
        int m = (text1.length() - text2.length()) * 2;

        for (int c = 0; c < m; c++) {
            imageText.append(character);
        }

        return imageText.toString();
    }

    public static String getNumbersInText(CharSequence text) {
        // Only ASCII '0' to '9' are kept, so "(555) 12-3" becomes "555123" and other Unicode
        // digits are dropped.
        char[] valid = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char value = text.charAt(i);
            for (char c : valid) {
                if (value == c) {
                    builder.append(value);
                    break;
                }
            }
        }

        return builder.toString();
    }

    public static String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
            // getBytes uses the platform default charset, which shapes the hash of non-ASCII
            // input.
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops negative bytes from being sign-extended into eight hex
                // digits. The padding loop turns 0x0a from "a" into "0a", so the result is always
                // 32 characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when no MD5 provider exists, giving an empty string instead of a digest.
        return "";
    }

    public static String usPhoneNumberFormat(String rawPhoneNumber) {
        int size = rawPhoneNumber.length();
        // Inserts go left to right on the growing string: "5551234567" becomes "(555" + ")" + " "
        // and then "-" at 9, giving "(555) 123-4567". Four digits "5551" give "(555) 1", and three
        // or fewer are returned unchanged.
        if (size > 3) {
            StringBuilder builder = new StringBuilder(rawPhoneNumber);
            builder.insert(0, '(');
            builder.insert(4, ')');
            builder.insert(5, ' ');

            if (size > 6)
                builder.insert(9, '-');

            rawPhoneNumber = builder.toString();
        }

        return rawPhoneNumber;
    }
}
