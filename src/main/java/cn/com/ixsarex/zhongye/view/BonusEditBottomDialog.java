/*
 * Bottom-anchored dialog with one text field. Its confirm button closes the dialog and passes the
 * trimmed text of the field to the callback.
 */
package cn.com.ixsarex.zhongye.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;

import cn.com.ixsarex.zhongye.R;

/**
 * Bottom dialog that asks for an amount and hands it to the callback on confirm.
 */
public class BonusEditBottomDialog extends Dialog {

    public interface Callback {
        void onSelected(String s);
    }

    public BonusEditBottomDialog(Context context, int themeResId, Callback callback) {
        super(context, themeResId);
        setContentView(R.layout.dialog_bonus_edit);
        getWindow().setGravity(Gravity.BOTTOM);
        EditText etNum = findViewById(R.id.et_num);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // The text is trimmed but not checked, so an empty field reaches the callback as an
            // empty string.
            callback.onSelected(etNum.getText().toString().trim());
        });
    }
}
