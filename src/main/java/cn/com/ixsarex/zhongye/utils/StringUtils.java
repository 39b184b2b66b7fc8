/*
 * Static helpers with no shared state. They cover error text fit to show the user, a check on the
 * stored "is_auth" value from the "config" preferences, decimal multiplication, and a daily time
 * window.
 */
package cn.com.ixsarex.zhongye.utils;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.com.ixsarex.zhongye.app.AppApplication;
import cn.com.ixsarex.zhongye.ui.we.AuthenticationActivity;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * One character from the common CJK ideograph range is enough, because the matcher uses find.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * A message with Chinese text comes from the server and is shown as is; anything else (an
     * exception's English text, or none) is replaced by a readable network message.
     */
    public static String isContainChinese(String msg) {
        if (!TextUtils.isEmpty(msg) && CHINESE.matcher(msg).find()) {
            return msg;
        }
        return "网络异常，请稍后重试";
    }

    /**
     * Opens the real-name screen when the stored "is_auth" is not "1".
     */
    public static void isAuth(Fragment fragment) {
        // A missing key reads as "", so a user never marked "1" is also sent to the screen.
        if (!"1".equals(SharePreUtil.getStringData(AppApplication.getInstance(), "is_auth", ""))) {
            fragment.startActivity(new Intent(fragment.getContext(), AuthenticationActivity.class));
        }
    }

    /**
     * Exact product of two decimal strings.
     */
    public static double mul(String v1, String v2) {
        // For "0.1" and "3" this gives 0.3, where double arithmetic gives 0.30000000000000004. A
        // string that is not a number throws NumberFormatException.
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).doubleValue();
    }

    /**
     * Whether now lies in the trading hours, 8:00 to 23:00.
     */
    public static boolean isTimeRange() throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // Formatting and re-parsing drops the date, so now and both bounds fall on the same day
        // and compare by time alone. Both bounds count as inside: 23:00 passes, 23:01 does not.
        Date now = format.parse(format.format(new Date()));
        return !now.before(format.parse("08:00")) && !now.after(format.parse("23:00"));
    }
}
