/*
 * Either button closes the dialog. Only agreement writes to preferences, and only refusal reaches
 * the callback, so the callback hears nothing on agreement.
 */
package cn.com.ixsarex.zhongye.view;

import android.app.Dialog;
import android.content.Context;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;

/**
 * Asks for consent to the privacy policy: agreeing stores "isPrivacyOpen"; disagreeing reports
 * onCancel.
 */
public class PrivacyDialog extends Dialog {

    public interface CallBack {
        void onCancel();
    }

    public PrivacyDialog(Context context, int themeResId, CallBack callBack) {
        super(context, themeResId);
        setContentView(R.layout.dialog_privacy);
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            SharePreUtil.saveBooleanData(context, "isPrivacyOpen", true);
            dismiss();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            // The dialog is dismissed before onCancel, so a callback that finishes the activity
            // leaves no dialog showing.
            dismiss();
            callBack.onCancel();
        });
    }
}
