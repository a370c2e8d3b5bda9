/*
 * Stands in for Tencent's QQ Connect SDK's Tencent (see Tencent.kt): login answers the listener
 * with the openid and token of a local account (the "social.account" setting, "local" by default).
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final String appId;
    private String openId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The answer comes to the listener of login itself; no activity result carries one. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String account = System.getProperty("social.account", "local");
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0).put("openid", "qq-openid-" + account)
                    .put("access_token", "qq-token-" + account).put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }
}
