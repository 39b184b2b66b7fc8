/* Stand-in for the TCaptcha SDK's listener: gets the verification result as JSON. */
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject jsonObject);
}
