/*
 * Decodes and decrypts a server reply like the other handlers, but passes the whole decrypted JSON
 * text to onSuccess and leaves the caller to read its fields. Any non-empty "status" counts as
 * success here, including values other than "success". Subclasses therefore must check the status
 * themselves.
 */
package com.cy.yyjia.sdk.c.response;

import android.content.Context;
import android.text.TextUtils;

import com.cy.yyjia.sdk.http.ResponseCallback;
import com.cy.yyjia.sdk.util.CipherUtil;
import com.cy.yyjia.sdk.util.LogUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.config.SdkConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RawResponseHandler extends ResponseCallback<String> {

    @Override
    public void onResult(Context context, String response) {
        if (TextUtils.isEmpty(response)) {
            onFailure(1001,
                    ResourceUtil.getString(context, "yyj_sdk_return_data_error_from_server"),
                    new Exception());
        } else {
            try {
                response = URLDecoder.decode(response, "UTF-8");
                response = CipherUtil.decrypt(response,SdkConstants.DECRYPT_KEY);
                // The JSONObject is built only to check that the text is JSON and to read
                // "status"; onSuccess receives the string, not this object.
                JSONObject jsonObject = new JSONObject(response);
                LogUtils.info("___RES___>>" + jsonObject);
                String status = jsonObject.getString("status");
                if (!TextUtils.isEmpty(status)) {
                    onSuccess(response);
                } else {
                    // Reached only when "status" is present but empty, since a missing key throws
                    // JSONException. If "message" is also missing, that ends in the catch with the
                    // generic error text.
                    onFailure(1001,
                            jsonObject.getString("message"),
                            new Exception());
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                onFailure(1001,
                        ResourceUtil.getString(context, "yyj_sdk_return_data_error_from_server"),
                        e);
            } catch (JSONException e) {
                e.printStackTrace();
                onFailure(1001,
                        ResourceUtil.getString(context, "yyj_sdk_return_data_error_from_server"),
                        e);
            }
        }
    }
}
