/*
 * Date helpers for screens: one formats a date moved from today by whole days, the other starts a
 * countdown view with the seconds left until the next local midnight.
 */
package cn.com.ixsarex.zhongye.utils;

import cn.com.ixsarex.zhongye.widget.SnapUpCountDownTimerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtils {

    /**
     * Today moved by the given number of days (1 tomorrow, -1 yesterday), in the pattern.
     */
    public static String getOldDate(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // add rolls over month and year, so 1 on 31 December gives 1 January.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Starts the view counting down to midnight, when sign-up for tomorrow closes.
     */
    public static void getEndTime(SnapUpCountDownTimerView view) {
        Calendar now = Calendar.getInstance();
        // For example, 23:59:30 gives 86370 seconds passed, so the view starts at 30.
        int passed = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        view.start(24 * 3600 - passed);
    }
}
