/*
 * Any edit in a watched field rechecks every field in the list, so one instance can be added to
 * all of them.
 */
package cn.com.ixsarex.zhongye.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.List;

/**
 * Enables the submit view only while every watched field holds text.
 */
public class TextChangeWatcher implements TextWatcher {
    private final List<EditText> editTexts;
    private final View submit;

    public TextChangeWatcher(List<EditText> editTexts, View submit) {
        this.editTexts = editTexts;
        this.submit = submit;
    }

    /**
     * Only the state after a change matters, so the two earlier callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (EditText editText : editTexts) {
            // Trimming makes a field of only spaces count as empty. An empty list leaves the
            // submit view enabled.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                submit.setEnabled(false);
                return;
            }
        }
        submit.setEnabled(true);
    }
}
