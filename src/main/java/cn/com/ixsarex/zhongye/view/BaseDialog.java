/*
 * Wraps a layout in a dialog with the SubmitDialog style. The constructor is private, so
 * showDialog is the only way to build one; it creates and shows the dialog at once, and callers
 * then read or fill its views by id.
 */
package cn.com.ixsarex.zhongye.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.ixsarex.zhongye.R;

/**
 * A dialog showing one layout, with lookups into it.
 */
public class BaseDialog extends Dialog {

    private BaseDialog(Context context, int layoutId) {
        super(context, R.style.SubmitDialog);
        setContentView(layoutId);
    }

    public static BaseDialog showDialog(Context context, int layoutId) {
        BaseDialog dialog = new BaseDialog(context, layoutId);
        dialog.show();
        return dialog;
    }

    public View getView(int viewId) {
        return findViewById(viewId);
    }

    /**
     * The id must name a TextView in the layout, or the cast fails.
     */
    public void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }
}
