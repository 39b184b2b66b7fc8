/*
 * Checks each edit by building the text as it would read after the change, then testing it against
 * a pattern and the maximum.
 */
package cn.com.ixsarex.zhongye.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a number field at or below a maximum with at most the given decimals; an edit that would
 * pass the maximum is refused with the message.
 */
public class EditInputFilter implements InputFilter {
    private final double max;
    private final int decimals;
    private final String message;

    public EditInputFilter(double max, int decimals, String message) {
        this.max = max;
        this.decimals = decimals;
        this.message = message;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = "" + dest.subSequence(0, dstart) + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (text.isEmpty()) {
            // An edit that empties the field is accepted; returning null keeps the change as
            // typed.
            return null;
        }
        if (!text.matches(decimals == 0 ? "\\d+" : "\\d+(\\.\\d{0," + decimals + "})?")) {
            // Returning the slice being replaced leaves the field as it was. With two decimals,
            // "12." passes while "12.345" and ".5" fail.
            return dest.subSequence(dstart, dend);
        }
        // Suppose max is 100. Appending "9" to "99" gives 999, which shows the toast and refuses
        // the edit.
        if (Double.parseDouble(text) > max) {
            ToastUtils.showShort(message);
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
