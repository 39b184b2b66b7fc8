/*
 * setDataSource shows the line at the start index at once. startPlay posts a chain that waits
 * sleepTime, moves the index on by one, shows that line and posts itself again, wrapping at the
 * end of the list; stopPlay cancels the chain.
 */
package cn.com.ixsarex.zhongye.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line ticker: while playing, it shows its lines one after another, each for the sleep time.
 */
public class VerticalScrollTextView extends AppCompatTextView {
    private final Runnable next = this::showNext;
    private List<String> lines = new ArrayList<>();
    private int index;
    private long sleepTime = 3000;

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSleepTime(long sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setDataSource(List<String> lines, int start) {
        this.lines = lines;
        // start may exceed the list size because show takes the index modulo the size; for
        // example, 5 on three lines shows the third line.
        index = start;
        show();
    }

    public void startPlay() {
        // Cancelling first keeps repeated startPlay calls down to one chain. A new sleepTime takes
        // effect from the next post.
        removeCallbacks(next);
        postDelayed(next, sleepTime);
    }

    public void stopPlay() {
        removeCallbacks(next);
    }

    private void showNext() {
        index++;
        show();
        postDelayed(next, sleepTime);
    }

    private void show() {
        // An empty list shows empty text instead of taking a modulo by zero.
        setText(lines.isEmpty() ? "" : lines.get(index % lines.size()));
    }
}
