/*
 * Builds search-result text in which each occurrence of the keyword is drawn in one colour from
 * resources.
 */
package com.ixtevan.wearapp.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class WordUtil {
    /**
     * The text with every occurrence of the keyword in the given colour resource.
     */
    public static SpannableString matcherSearchTitle(Context context, int colorRes, String text, String keyword) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // An empty keyword would match at every index; returning here leaves the text plain.
        if (keyword == null || keyword.isEmpty()) {
            return span;
        }
        int color = context.getResources().getColor(colorRes);
        int start = span.toString().indexOf(keyword);
        while (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts after the match, so matches do not overlap; for example, "aa"
            // in "aaa" colours only the first two letters.
            start = span.toString().indexOf(keyword, start + keyword.length());
        }
        return span;
    }
}
