/*
 * Builds its content in code rather than from a layout: one centred, tappable TextView per list
 * entry, stacked vertically in a window anchored at the bottom.
 */
package cn.com.ixsarex.zhongye.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom dialog listing choices; a tap hands the chosen one to the callback.
 */
public class BottomListDialog extends Dialog {

    public interface Callback {
        void onItemSelected(String item);
    }

    public BottomListDialog(Context context, int themeResId, Callback callback, List<String> list) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Rows follow list order. Duplicates get separate rows that report the same string, and an
        // empty list leaves the dialog empty.
        for (String item : list) {
            TextView tv = new TextView(context);
            tv.setText(item);
            tv.setGravity(Gravity.CENTER);
            // The padding is in pixels, 40 above and 40 below each row.
            tv.setPadding(0, 40, 0, 40);
            tv.setOnClickListener(v -> {
                dismiss();
                callback.onItemSelected(item);
            });
            layout.addView(tv);
        }
        setContentView(layout);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
