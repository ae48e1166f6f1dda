/*
 * Reuses all of SdkImplXiaoZhi's behaviour except the channel name, the version and payment.
 * charge reads six string keys from the JSON and passes them straight to XZSDKManager.showPay.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;

import com.sdk.ijzd.XZSDKManager;
import com.sdk.ijzd.domain.OnPaymentListener;
import com.sdk.ijzd.domain.PaymentCallbackInfo;
import com.sdk.ijzd.domain.PaymentErrorMsg;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.model.PayModel;

public class SdkImplYouMi extends SdkImplXiaoZhi {

	@Override
	public String getChannelVersion() {
		return "1.0";
	}

	@Override
	public String getChannelName() {
		return "youmi";
	}

	@Override
	public void charge(Activity activity, PayModel payModel, JSONObject object) {
		try {
			// Any missing key throws before showPay is called, and the catch only prints the
			// trace, so the listener gets no pay result. This channel reads the camel-case
			// "serverId" key.
			String roleid = object.getString("roleId");
			String money = object.getString("money");
			String serverid = object.getString("serverId");
			String productname = object.getString("productName");
			String productdesc = object.getString("productDesc");
			String attach = object.getString("attach");
			XZSDKManager instance = XZSDKManager.getInstance(activity);
			instance.showPay(activity, roleid, money, serverid, productname,
					productdesc, attach, new OnPaymentListener() {
						// Both payment callbacks are empty, so success and error are not forwarded
						// to any listener.
						@Override
						public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
						}

						@Override
						public void paymentError(PaymentErrorMsg paymentErrorMsg) {
						}
					});

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
