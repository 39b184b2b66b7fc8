/*
 * Inflates the pop-up layout into a full-width, wrap-height window with a white background. The
 * cancel link only dismisses it; the field's text watcher is the only route by which a password
 * reaches the listener.
 */
package cn.com.ixsarex.zhongye.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.com.ixsarex.zhongye.R;

/**
 * Bottom pop-up that takes the six-digit pay password: the sixth digit closes it and hands the
 * password to the listener.
 */
public class PayPasswordPop extends PopupWindow {
    private IListener iListener;

    public interface IListener {
        void onPassword(String password);
    }

    public PayPasswordPop(Activity activity) {
        // The final true makes the window focusable, so the EditText can take keyboard input.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_pay_password, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        View view = getContentView();
        view.findViewById(R.id.tv_pop_cancel).setOnClickListener(v -> dismiss());
        EditText etPassword = view.findViewById(R.id.et_pay_password);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on any edit that leaves exactly six characters, a paste included; an edit
                // that jumps past six does not fire. The field is not cleared afterwards, so the
                // same pop-up shown again still holds the old text.
                if (s.length() == 6) {
                    dismiss();
                    // Without a listener the pop-up still closes, and the password is dropped.
                    if (iListener != null) {
                        iListener.onPassword(s.toString());
                    }
                }
            }
        });
    }

    /**
     * Must be set before the sixth character arrives; null clears it.
     */
    public void setiListener(IListener iListener) {
        this.iListener = iListener;
    }
}
