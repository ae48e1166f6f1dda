/*
 * Wraps a PandaSDK instance created in init and forwards login, payment, exit, the floating
 * center, role reports and activity lifecycle calls to it. The sdk field stays null until init
 * runs. Exit, controlFlow and the lifecycle methods check for null, while login, charge and role
 * reports use sdk directly and so need init first. Account switches and logouts raised by the
 * library arrive through the SwitchAccountHandler given at construction, and every result goes to
 * the PolyListener via onSuccess with a CallbackCode.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.fusion.paysdk.core.PandaSDK;
import cn.paysdk.core.common.OrderStatusCode;
import cn.paysdk.core.common.tool.SharedPreferUtil;
import cn.paysdk.core.handler.ExitHandler;
import cn.paysdk.core.handler.LoginHandler;
import cn.paysdk.core.handler.SubmitGameRoleDataHandler;
import cn.paysdk.core.handler.SubscribeHandler;
import cn.paysdk.core.handler.SwitchAccountHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;

public class SdkImplNanJingKuChang implements CommonInterface,IActivityCycle,IApplication {

	private PolyListener mPolyListener;
	private Activity mActivity;
	/**
	 * Created in init; a second init replaces it with a new instance.
	 */
	private PandaSDK sdk;
	private String sdkUserId;
	@Override
	public void setDebug(boolean isDebug) {
		
	}

	@Override
	public void init(Activity activity, InitModel config, PolyListener listener) {
		mPolyListener = listener;
		mActivity = activity;
		// Maps the library's account switch to CutLogin and its logout to LoginExit, both with
		// empty data; the new userId is not forwarded.
		sdk = new PandaSDK(activity, new SwitchAccountHandler() {
			@Override
			public void switchAccount(String userId) {
				mPolyListener.onSuccess(CallbackCode.CallBack_CutLogin,"");
			}

			@Override
			public void logout() {
				mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit,"");
			}
		});
		// onCreate is forwarded here because the instance exists only from init on; later
		// lifecycle calls reach it through the IActivityCycle methods.
		sdk.onCreate(activity);
	}

	@Override
	public void login(Activity activity, LoginModel loginModel) {
		//调用登录
		sdk.CallLogin(activity, new LoginHandler() {
			@Override
			public void onResultSuccess(String resultDesc, String userid) {
				Map<String,String> map = new HashMap<>();
				map.put("user_id",userid);
				mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
			}

			@Override
			public void onResultFail(String resultCode, String resultDesc) {
				// A failed login is reported with the LoginExit code and empty data.
				mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit,"");
			}


		});
	}

	@Override
	public void reLogin(Activity activity, LoginModel loginModel) {
		// Opens the same login flow, so a new account arrives as CallBack_Login rather than
		// CutLogin.
		login(activity,loginModel);
	}

	@Override
	public void charge(Activity activity, PayModel payModel, JSONObject payData) {
		//支付
		try{
			// A missing key throws JSONException, which is only printed; no callback is sent and
			// no pay screen opens.
			String apptradeno = payData.getString("app_trade_no");//订单id
			String goodsname = payData.getString("goods_name");//商品名称

			String goodsinfo = payData.getString("goods_info");//商品描述
			String count = payData.getString("count");//产品数量

			// count and sale_price are parsed from strings, e.g. "3" and "6.00" become 3 and 6.0f;
			// a non-numeric value throws NumberFormatException, which this catch does not handle.
			int countt = Integer.valueOf(count);
			String saleprice = payData.getString("sale_price");//支付金额

			float sale_price = Float.valueOf(saleprice);
			sdk.CallPayItem(activity, apptradeno, goodsname, goodsinfo, countt, sale_price, new SubscribeHandler() {
				@Override
				public void onResult(OrderStatusCode orderStatusCode, String s, String s1) {
				}
			});
		}catch (JSONException e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean hasExitView() {
		return false;
	}

	@Override
	public void showExitView(Activity activity) {
		// Skipped silently before init; success and failure map to ExitGame and ExitGameFail.
		if (sdk != null) {
			sdk.CallExitGame(activity, new ExitHandler() {
				@Override
				public void success() {
					mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame,"");
				}

				@Override
				public void fail() {
					mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGameFail,"");
				}
			});
		}
	}

	@Override
	public void openRealNamePage(Activity paramActivity) {
	}

	@Override
	public boolean showPersonView(Activity paramActivity) {
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		// Only showing is handled; isShow false, or any call before init, does nothing.
		if(isShow) {
			if(sdk!=null) {
				sdk.CallShowCenter(activity);
			}
		}
	}

	/**
	 * event_type is 0 for roleCreate and 1 for roleLogin and roleUpgrade; every event reports its
	 * result with the CreatRole codes.
	 */
	private void sendRoleInfo(Activity activity, RoleModel roleModel, int event_type) {
		// 角色信息上报
		String Zone_ID = roleModel.serverId;//服 id
		String Zone_Name = roleModel.serverName;//服 name
		String Role_ID = roleModel.roleId;//角色在游戏里的id
		String RoleName = roleModel.roleName;//角色在游戏里的名字
		String RoleLevel = roleModel.roleLevel;//角色在游戏里的等级
		String Creat_Time = roleModel.roleCreateTime;//创角时间
		// roleCreateTime must be a decimal long string, e.g. "12345" gives 12345L; null or
		// non-numeric text throws NumberFormatException before anything is submitted.
		long creattime = Long.parseLong(Creat_Time);
		// Current time in whole seconds, e.g. 1234567 ms gives 1234.
		long revelselevetiime = System.currentTimeMillis() / 1000;//修改角色等级或者创角的时间

		sdk.SubmitGameRoleData(Zone_ID, Zone_Name, Role_ID, RoleName, RoleLevel,creattime,revelselevetiime,event_type, new SubmitGameRoleDataHandler() {
			@Override
			public void onResultSuccess() {
				mPolyListener.onSuccess(CallbackCode.CallBack_CreatRole,"");
			}

			@Override
			public void onResultFail() {
				mPolyListener.onSuccess(CallbackCode.CallBack_CreatRoleFail,"");
			}
		});
	}

	@Override
	public void roleLogin(Activity activity, RoleModel roleModel) {
		sendRoleInfo(activity,roleModel,1);
	}

	@Override
	public void roleCreate(Activity activity, RoleModel roleModel) {
		sendRoleInfo(activity,roleModel,0);
	}

	@Override
	public void roleUpgrade(Activity activity, RoleModel roleModel) {
		sendRoleInfo(activity,roleModel,1);
	}

	@Override
	public String getUserId() {
		return sdkUserId;
	}

	@Override
	public void setUserId(String userId) {
		sdkUserId = userId;
	}

	@Override
	public String getChannelVersion() {
		return "1.0";
	}

	@Override
	public String getChannelName() {
		return "nanjingkuchang";
	}

	/**
	 * Each lifecycle method forwards to sdk only once init has created it; calls before that are
	 * dropped.
	 */
	@Override
	public void onStart(Activity activity) {
		if(sdk!=null) {
			sdk.onStart(activity);
		}
	}

	@Override
	public void onRestart(Activity activity) {
		if(sdk!=null) {
			sdk.onRestart(activity);
		}
	}

	@Override
	public void onResume(Activity activity) {
		if(sdk!=null) {
			sdk.onResume(activity);
		}
	}

	@Override
	public void onPause(Activity activity) {
		if(sdk!=null) {
			sdk.onPause(activity);
		}
	}

	@Override
	public void onStop(Activity activity) {
		if(sdk!=null) {
			sdk.onStop(activity);
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		if(sdk!=null) {
			sdk.onDestroy(activity);
		}
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}

	@Override
	public void onCreateApplication(Application paramApplication) {
		// Writes APPLICATION_KEY with the value start into the library's shared preferences.
		SharedPreferUtil.write(paramApplication,"APPLICATION_KEY", "start");
	}

	@Override
	public void attachBaseContext(Application paramApplication, Context paramContext) {
		
	}
	
}
