package cn.com.ixsarex.zhongye.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.ixsarex.zhongye.R;

/**
 * A dialog showing one layout, with lookups for its views.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutId) {
        super(context, R.style.SubmitDialog);
        setContentView(layoutId);
    }

    public static BaseDialog showDialog(Context context, int layoutId) {
        BaseDialog dialog = new BaseDialog(context, layoutId);
        dialog.show();
        return dialog;
    }

    public <T extends View> T getView(int viewId) {
        return findViewById(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
    }
}
