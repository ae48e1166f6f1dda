/*
 * Turns a QuickSDK pay request into a JuhePayModel and calls the juhexykjsdk Pay method. The
 * callback codes are mapped to the success, cancel and fail methods, each of which notifies the
 * QuickSDK pay notifier when one is set. The order id and order info are kept in fields of the
 * single shared instance, and the notify methods read them later, so a second pay call made before
 * the first callback arrives overwrites the first order's data.
 */
package com.quicksdk.apiadapter.wan5144;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import sdk.newsdk.com.juhesdk.JuheXinyouCallBackNumber;
import sdk.newsdk.com.juhesdk.JuheXinyouListener;
import sdk.newsdk.com.juhesdk.juhexykjsdk;
import sdk.newsdk.com.juhesdk.model.JuhePayModel;

public class PayAdapter implements IPayAdapter {
	private String tag = "";

	private String orderID;

	private OrderInfo orderInfo;

	public PayAdapter() {
		tag = ActivityAdapter.tag;
	}

	@Override
	public void pay(final Activity activity, String orderID,
			String channelOrderID, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.d(tag, "pay");
		// A null order is reported through the string variant of payFailed, the variant that
		// tolerates a null orderInfo.
		if (orderInfo == null) {
			Log.e(tag, "pay orderInfo is null error, return");
			payFailed("没有订单信息");
			return;
		}

		// These are stored before the SDK call because getOrderId and the callbacks read them.
		this.orderID = orderID;
		this.orderInfo = orderInfo;

		try {
			CheckGameRoleInfo.setGameRoleInfo(roleInfo);

			// getOrderId prefers the QuickSDK order id and falls back to the game's cp order id
			// only when that id is null or empty; the result becomes the model's other field.
			String other = getOrderId();
			final String money = String.valueOf(orderInfo.getAmount());
			String goodid = orderInfo.getGoodsID();
			String goodname = orderInfo.getGoodsName();
			String roleid = CheckGameRoleInfo.getGameRoleID();
			String rolename = CheckGameRoleInfo.getGameRoleName();

			JuhePayModel juhepmodel = new JuhePayModel();
			juhepmodel.setOther(other);
			Log.d(tag, "money:" + money);
			juhepmodel.setMoney(money);
			juhepmodel.setGoodid(goodid);
			juhepmodel.setGoodname(goodname);
			juhepmodel.setRoleid(roleid);
			juhepmodel.setRolename(rolename);
			juhepmodel.setCurcode("");
			
			juhexykjsdk.getInstance(activity).Pay(juhepmodel,new JuheXinyouListener() {
				
				@Override
				public void onSuccess(int requestCode, Object backData) {
					// The three codes are checked separately, so a code that matches none of them
					// produces no notification.
					if (requestCode == JuheXinyouCallBackNumber.CallBack_PaySuccess) {
						paySuccessed();
					}
					if (requestCode == JuheXinyouCallBackNumber.CallBack_PayExit){
						payCanceled();
					}
					if (requestCode == JuheXinyouCallBackNumber.CallBack_PayFail) {
						payFailed("支付失败");
					}
				}
			});
			
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.PAY);
			payFailed(e);
		}
	}

	/**
	 * 渠道充值
	 * */
	@Override
	public void charge(Activity arg0, OrderInfo arg1, GameRoleInfo arg2) {

	}

	/**
	 * Prefixes the count unless it is 1: a count of 1 with the name "Gem" gives "Gem", and a count
	 * of 5 gives "5Gem".
	 */
	public String getGoodsDes() {
		return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
				+ orderInfo.getGoodsName();
	}

	public String getOrderId() {
		return TextUtils.isEmpty(orderID) ? orderInfo.getCpOrderID() : orderID;
	}

	public String getCallbackURL() {
		StringBuilder builder = new StringBuilder();
		builder.append("http://callback.sdk.quicksdk.net/callback/").append(
				AppConfig.getInstance().getChannelType()).append("/")
				.append(AppConfig.getInstance().getProductCode());
		return AppConfig.getInstance().getConfigValue("callbackUrl");
	}

	/**
	 * 支付成功后的回调
	 * 
	 * */
	public void paySuccessed() {
		Log.d(tag, "pay success");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance()
					.getPayNotifier()
					.onSuccess(orderID, orderInfo.getCpOrderID(),
							orderInfo.getExtrasParams());
		}
	}

	/**
	 * Reads orderInfo without a null check; in the code shown it is called only from pay's catch
	 * block, which runs after orderInfo has been set.
	 */
	public void payFailed(Throwable arg0) {
		Log.e(tag, "pay failed");
		SdkAdapter.printThrowableInfo(arg0);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier()
					.onFailed(orderInfo.getCpOrderID(), arg0.getMessage(), "");
		}
	}

	public void payFailed(String string) {
		Log.e(tag, "pay failed: " + string);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance()
					.getPayNotifier()
					.onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(),
							string == null ? "" : string, "");
		}
	}

	private static class AdapterHolder {
		private static PayAdapter adapter = new PayAdapter();
	}

	public void payCanceled() {
		Log.d(tag, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier()
					.onCancel(orderInfo.getCpOrderID());
		}
	}

	public static PayAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	@Override
	public String getPayParams() {


		return null;
	}
}
