package cn.com.ixsarex.zhongye.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the get-code view, which stays disabled meanwhile. Ticks show only while the
 * lag flag is set; onFinish stops the count and gives the view back.
 */
public class TimeCountUtil extends CountDownTimer {
    private final TextView view;
    private boolean isLag;

    public TimeCountUtil(Context context, long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    public void setIsLag(boolean isLag) {
        this.isLag = isLag;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!isLag) {
            return;
        }
        view.setEnabled(false);
        view.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        cancel();
        isLag = false;
        view.setEnabled(true);
        view.setText("获取验证码");
    }
}
