/*
 * Stand-in for the TCaptcha dialog (a sign-in service, not rebuilt): a plain dialog whose verify
 * button answers {"ret":0,"ticket":…,"randstr":…} with fresh random values and whose cancel button
 * answers a non-zero ret.
 */
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {
    public static final int RET_CANCEL = -1001;

    /**
     * The appId and jsonString arguments are ignored here, while the TCaptcha dialog uses the app
     * id to load its captcha page; this stub shows no puzzle to solve.
     */
    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String jsonString) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 40, 40, 40);
        TextView title = new TextView(context);
        title.setText("安全验证");
        Button verify = new Button(context);
        verify.setText("验证");
        verify.setOnClickListener(v -> answer(listener, 0));
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> answer(listener, RET_CANCEL));
        layout.addView(title);
        layout.addView(verify);
        layout.addView(cancel);
        setContentView(layout);
    }

    private void answer(TCaptchaVerifyListener listener, int ret) {
        dismiss();
        JSONObject json = new JSONObject();
        try {
            json.put("ret", ret);
            if (ret == 0) {
                json.put("ticket", UUID.randomUUID().toString());
                json.put("randstr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onVerifyCallback(json);
    }
}
