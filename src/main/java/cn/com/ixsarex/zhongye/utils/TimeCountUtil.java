/*
 * Extends CountDownTimer and drives the text of the get-code view. The counting flag starts false,
 * so ticks are ignored until setCounting(true) is called, while onFinish always restores the view.
 */
package cn.com.ixsarex.zhongye.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the get-code view, which stays disabled meanwhile. Ticks show only while the
 * counting flag is set; onFinish stops the count and gives the view back.
 */
public class TimeCountUtil extends CountDownTimer {
    private final TextView view;
    private boolean counting;

    public TimeCountUtil(Context context, long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    public void setCounting(boolean counting) {
        this.counting = counting;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!counting) {
            return;
        }
        view.setEnabled(false);
        // Rounds up to whole seconds: 59,400 ms left shows as 60 and 1 ms as 1, so 0 never shows
        // while counting.
        view.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        // cancel stops any further ticks. Clearing the flag means a restarted timer shows nothing
        // until setCounting(true) is called again.
        cancel();
        counting = false;
        view.setEnabled(true);
        view.setText("获取验证码");
    }
}
