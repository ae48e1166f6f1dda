/*
 * Keeps SdkImplZhuoYue behavior except for the channel name, version 2.0 and charge, which reads
 * five payData fields and opens KyzhLib.startPay.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;

import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.listener.PayListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.model.PayModel;

public class SdkImplNanTong92Wan extends SdkImplZhuoYue {

	@Override
	public String getChannelVersion() {
		return "2.0";
	}

	@Override
	public String getChannelName() {
		return "nantong92wan";
	}
	
	@Override
	public void charge(Activity activity, PayModel payModel, JSONObject payData) {
		try {
			// Keys are case-sensitive, so serverId and Charid must match exactly; a missing key
			// throws JSONException, which is only printed, and no payment starts.
			String orderId = payData.getString("cpOrderId");
			String serverId = payData.getString("serverId");
			String amount = payData.getString("amount");
			String extinfo = payData.getString("extinfo");
			String charid = payData.getString("Charid");
			// charid is passed before extinfo, the reverse of the order they are read in.
			KyzhLib.startPay(activity, orderId, serverId, amount, charid, extinfo,
					new PayListener() {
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
