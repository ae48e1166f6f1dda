/*
 * Inherits all of SdkImplZhuoYue's behaviour except the channel name, the version and payment.
 * charge reads five string keys and starts the payment through KyzhLib.startPay.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;

import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.listener.PayListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.model.PayModel;

public class SdkImplYouWan extends SdkImplZhuoYue {
	@Override
	public String getChannelVersion() {
		return "2.0";
	}

	@Override
	public String getChannelName() {
		return "youwan";
	}

	@Override
	public void charge(Activity activity, PayModel payModel, JSONObject object) {
		try {
			// The character id is read from the key "Charid" with a capital C. It is passed to
			// startPay before extinfo, not in the order it is read.
			String cpOrderId = object.getString("cpOrderId");
			String serverId = object.getString("serverId");
			String amount = object.getString("amount");
			String extinfo = object.getString("extinfo");
			String charid = object.getString("Charid");
			// The listener methods are empty, and a JSONException is only printed, so no pay
			// outcome reaches the caller.
			KyzhLib.startPay(activity, cpOrderId, serverId, amount, charid, extinfo,
					new PayListener() {

						@Override
						public void success(String orderId) {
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
