/*
 * start sets the seconds and runs the tick at once. Each tick draws the current value and, while
 * it is above zero, takes one off and posts itself again a second later, so the chain ends after
 * drawing zero.
 */
package cn.com.ixsarex.zhongye.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left as HH:mm:ss and counts it down once a second until zero.
 */
public class SnapUpCountDownTimerView extends AppCompatTextView {
    private long seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Hours are not wrapped at 24, so 90061 seconds shows 25:01:01.
            setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            if (seconds > 0) {
                seconds--;
                postDelayed(this, 1000);
            }
        }
    };

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long seconds) {
        // Dropping any pending tick first means a restart never leaves two chains, each taking a
        // second off.
        removeCallbacks(tick);
        this.seconds = seconds;
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the chain when the view leaves the window, so no tick stays posted.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
