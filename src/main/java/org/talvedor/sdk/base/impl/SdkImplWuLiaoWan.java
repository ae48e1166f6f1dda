/*
 * Reuses SdkImplZhuoYue for everything except payment, which goes through KyzhLib.startPay, and
 * reports its own channel name and version.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;

import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.listener.PayListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.model.PayModel;

public class SdkImplWuLiaoWan extends SdkImplZhuoYue {

    @Override
    public String getChannelName() {
        return "wuliaowan";
    }

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public void charge(Activity activity, PayModel model, JSONObject extra) {
        String cpOrderId ;
        String serverId ;
        String amount ;
        String extinfo ;
        String charid ;
        // The PayModel is ignored; all five values come from the JSON extra, with the role key
        // spelled "Charid". A missing key throws JSONException, which is printed, so no payment
        // starts. charid is passed to startPay before extinfo.
        try {
            cpOrderId = extra.getString("cpOrderId");
            serverId = extra.getString("serverId");
            amount = extra.getString("amount");
            extinfo = extra.getString("extinfo");
            charid = extra.getString("Charid");
            KyzhLib.startPay(activity, cpOrderId, serverId, amount, charid, extinfo, new PayListener() {
                @Override
                public void success(String msg) {
                }

                @Override
                public void error(String msg) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
