/*
 * Demo activity that drives the PolyGameSdk singleton. onCreate initialises the SDK with fixed
 * pid/gid values and passes itself as the listener. Every result, whether success, failure or
 * cancel, comes back through onSuccess as a CallbackCode. There, init success starts login at
 * once, and login success stores the uid and reveals the logged-in buttons. Button clicks become
 * SDK calls, built from fixed role and payment data plus the stored uid. Lifecycle and permission
 * callbacks are forwarded to the SDK. The back key and the exit button both use the SDK's exit
 * view if it has one, otherwise a local dialog.
 */
package com.demo.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.poly.PolyGameSdk;

import sdk.newsdk.com.juhesdk.model.JuheLoginback;

public class MainActivity extends Activity implements View.OnClickListener, PolyListener {
    private static final String TAG = "MainActivity";

    private View btnLogin;
    private View btnSwitch;
    private View btnLogout;
    private View btnRoleCreate;
    private View btnRoleLogin;
    private View btnRoleLevelUp;
    private View btnShowFloat;
    private View btnHideFloat;

    private View btnRealName;

    private View btnPay;
    private TextView btnExit;
    /**
     * Stays null until a CallBack_Login result arrives, so role and pay models built before that
     * carry a null uid.
     */
    private String userId;
    /**
     * Nothing in this class changes it, so every RoleModel reports level "1".
     */
    private int roleLevel = 1;
    private String serverId = "52";
    private String serverName = "游戏一区-火速谷";
    private String roleId = "202005201314";
    private String roleName = "角色名123";
    private String productId = "product001";
    private String productName = "金币";
    /**
     * Set true only by CallBack_Start, and read by the login button to refuse login before init
     * has reported back.
     */
    private boolean isInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("activity_demo_main","layout", this.getPackageName()));
        findViews();

        InitModel model = new InitModel();
        model.xy_pid = "1034";
        model.xy_gid = "5949";
        // The outcome of init, CallBack_Start or CallBack_StartFail, is delivered to onSuccess of
        // this listener.
        PolyGameSdk.getInstance().init(this, model, this);
    }

    private void findViews() {
        // findViewById returns null when the name is not in the layout. All eleven ids must exist,
        // or the setOnClickListener calls below fail.
        btnLogin = findViewById(getResources().getIdentifier("port_user_login","id", this.getPackageName()));
        btnSwitch = findViewById(getResources().getIdentifier("port_user_switch","id", this.getPackageName()));
        btnLogout = findViewById(getResources().getIdentifier("port_user_logout","id", this.getPackageName()));
        btnRoleCreate = findViewById(getResources().getIdentifier("port_user_create_role","id", this.getPackageName()));
        btnRoleLogin = findViewById(getResources().getIdentifier("port_user_role_login","id", this.getPackageName()));
        btnRoleLevelUp = findViewById(getResources().getIdentifier("port_user_role_level_up","id", this.getPackageName()));
        btnShowFloat = findViewById(getResources().getIdentifier("port_user_show_float","id", this.getPackageName()));
        btnHideFloat = findViewById(getResources().getIdentifier("port_user_hide_float","id", this.getPackageName()));
        btnRealName = findViewById(getResources().getIdentifier("port_real_name","id", this.getPackageName()));

        btnPay = findViewById(getResources().getIdentifier("port_user_pay","id", this.getPackageName()));

        // The layout's port_exit view must be a TextView, or this cast throws.
        btnExit = (TextView) findViewById(getResources().getIdentifier("port_exit","id", this.getPackageName()));

        // Every button shares one listener, and onClick dispatches on the view id.
        btnLogin.setOnClickListener(this);
        btnSwitch.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        btnRoleCreate.setOnClickListener(this);
        btnRoleLogin.setOnClickListener(this);
        btnRoleLevelUp.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        btnShowFloat.setOnClickListener(this);
        btnHideFloat.setOnClickListener(this);
        btnExit.setOnClickListener(this);
        btnRealName.setOnClickListener(this);
    }

    /**
     * Poly用户系统通知
     *
     * @param requestCode 通知方式码
     * @param data        返回值
     */
    @Override
    public void onSuccess(int requestCode, Object data) {
        // The codes are compared in order and unknown codes are ignored. A successful init
        // immediately opens login, so the user does not have to press the login button.
        if (requestCode == CallbackCode.CallBack_Start) {
            isInit = true;
            // data must be non-null for this code and for CallBack_Login, since toString is called
            // on it.
            Log.d("MainActivity", data.toString());
            Toast.makeText(this, "初始化成功", Toast.LENGTH_SHORT).show();
            PolyGameSdk.getInstance().login(this);
        } else if (requestCode == CallbackCode.CallBack_Login) {
            Log.d("MainActivity", data.toString());
            // The login payload is assumed to be a JuheLoginback. Any other type throws
            // ClassCastException.
            JuheLoginback back = (JuheLoginback) data;
            userId = back.getUid();
            Toast.makeText(this, "登录成功，uid:" + userId, Toast.LENGTH_SHORT).show();
            triggerBtnStatus(true);
        } else if (requestCode == CallbackCode.CallBack_CutLogin) {
            Toast.makeText(this, "切换账号成功", Toast.LENGTH_SHORT).show();
        } else if (requestCode == CallbackCode.CallBack_PaySuccess) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
        } else if (requestCode == CallbackCode.CallBack_CreatRole) {
            Toast.makeText(this, "创建角色成功", Toast.LENGTH_SHORT).show();
        } else if (requestCode == CallbackCode.CallBack_Role) {
            Toast.makeText(this, "更新角色成功", Toast.LENGTH_SHORT).show();
        } else if (requestCode == CallbackCode.CallBack_Renzheng) {
            Toast.makeText(this, "实名认证成功", Toast.LENGTH_SHORT).show();
        } else if (requestCode == CallbackCode.CallBack_LoginExit) {
            Toast.makeText(this, "退出账号成功", Toast.LENGTH_SHORT).show();
            // After logout the panel goes back to showing only login and exit.
            triggerBtnStatus(false);
        } else if (requestCode == CallbackCode.CallBack_LoginExitGame) {
            Toast.makeText(this, "退出游戏成功", Toast.LENGTH_SHORT).show();
            finish();
            // finish only schedules destruction, and System.exit ends the process straight away,
            // so onDestroy and its SDK forwarding may not run.
            System.exit(0);
        } else if (requestCode == CallbackCode.CallBack_StartFail) {
            Toast.makeText(this, "初始化失败", Toast.LENGTH_SHORT).show();
        } else if (requestCode == CallbackCode.CallBack_LoginFail) {
            Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
        } else if (requestCode == CallbackCode.CallBack_CutLoginFail) {
            Toast.makeText(this, "切换账号失败", Toast.LENGTH_SHORT).show();
        } else if (requestCode == CallbackCode.CallBack_PayFail) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        } else if(requestCode == CallbackCode.CallBack_PayExit){
            // Cancelled payment has its own code, separate from CallBack_PayFail.
            Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
        } else if (requestCode == CallbackCode.CallBack_CreatRoleFail) {
            Toast.makeText(this, "创建角色失败", Toast.LENGTH_SHORT).show();
        } else if (requestCode == CallbackCode.CallBack_RoleFail) {
            Toast.makeText(this, "升级角色失败", Toast.LENGTH_SHORT).show();
        } else if (requestCode == CallbackCode.CallBack_RenzhengFail) {
            Toast.makeText(this, "实名认证失败", Toast.LENGTH_SHORT).show();
        } else if (requestCode == CallbackCode.CallBack_LoginExitFail) {
            Toast.makeText(this, "退出账号失败", Toast.LENGTH_SHORT).show();
        } else if (requestCode == CallbackCode.CallBack_LoginExitGameFail) {
            Toast.makeText(this, "退出游戏失败", Toast.LENGTH_SHORT).show();
        }

    }

    // ----------------------------------------------------------------
    // -----------------------------生命周期-----------------------------
    // ----------------------------------------------------------------

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle override calls super first, then forwards the same event to the SDK.
        PolyGameSdk.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PolyGameSdk.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PolyGameSdk.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PolyGameSdk.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PolyGameSdk.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PolyGameSdk.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PolyGameSdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PolyGameSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        PolyGameSdk.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super runs first, which by default finishes the activity, then the SDK is told.
        PolyGameSdk.getInstance().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the framework handler runs here; the SDK is not told about configuration changes.
        super.onConfigurationChanged(newConfig);
    }

    // 权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PolyGameSdk.getInstance().onRequestPermissionsResult(requestCode,
                permissions, grantResults);
    }

    // ----------------------------------------------------------------
    // -----------------------------点击监听-----------------------------
    // ----------------------------------------------------------------

    @Override
    public void onClick(View v) {
        // Filled by getRoleInfo in the three role cases and unused by the others.
        RoleModel model = null;
        switch (v.getId()) {
            case R.id.port_user_login:
                // 正常的登录接口，弹登录窗口
                if (isInit) {
                    PolyGameSdk.getInstance().login(this);
                } else {
                    Toast.makeText(this, "初始化未回调", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.port_user_logout:
                // The button panel only resets when onSuccess receives CallBack_LoginExit.
                PolyGameSdk.getInstance().loginOut();
                break;
            case R.id.port_user_pay:
                PayModel payModel = getPayInfo();
                PolyGameSdk.getInstance().pay(payModel);
                break;
            case R.id.port_user_create_role:
                model = getRoleInfo();
                PolyGameSdk.getInstance().roleCreate(model);
                // Creating a role also makes the pay button visible.
                btnPay.setVisibility(View.VISIBLE);
                break;
            case R.id.port_user_role_login:
                model = getRoleInfo();
                PolyGameSdk.getInstance().roleLogin(model);
                btnLogout.setVisibility(View.VISIBLE);
                break;
            case R.id.port_user_role_level_up:
                model = getRoleInfo();
                PolyGameSdk.getInstance().roleUpgrade(model);
                btnLogout.setVisibility(View.VISIBLE);
                break;
            case R.id.port_user_switch:
                // The CallBack_CutLogin branch only shows a toast and leaves userId unchanged.
                PolyGameSdk.getInstance().reLogin(this);
                break;
            case R.id.port_user_show_float:
                //显示悬浮按钮
                PolyGameSdk.getInstance().showFlat();
                break;
            case R.id.port_user_hide_float:
                //隐藏悬浮按钮
                PolyGameSdk.getInstance().hindFlat();
                break;
            case R.id.port_exit:
                //是否开启退出面板
                if (PolyGameSdk.getInstance().hasExitView()) {
                    PolyGameSdk.getInstance().showExitView(this);
                } else {
                    exit();
                }
                break;
            case R.id.port_real_name:
                //实名认证
                PolyGameSdk.getInstance().openRealNamePage(this);
                break;
        }
    }

    /**
     * Builds a new model on each call from the shared server and role fields plus fixed demo
     * values. roleCreateTime is the current time in whole seconds, so 12345678 ms becomes "12345".
     */
    private RoleModel getRoleInfo() {
        RoleModel model = new RoleModel();
        model.uid = userId;
        model.serverId = serverId;
        model.serverName = serverName;
        model.vipLevel = "5";
        model.roleId = roleId;
        model.roleName = roleName;
        model.roleLevel = roleLevel + "";
        model.roleData = "";
        model.roleCreateTime = System.currentTimeMillis() / 1000 + "";
        model.roleLastMoney = "200";
        model.conversion = "";
        model.fighting = "50";
        model.experience = "";
        model.gender = "";
        model.coins = "";
        model.professionId = "0";
        model.profession = "";
        model.partyId = "";
        model.partyName = "";
        model.partyLevel = "";
        model.partyRoleId = "";
        model.partyRoleName = "";
        model.fortLevel = "";
        model.petLevel = "";
        return model;
    }

    //获取支付信息
    private PayModel getPayInfo() {
        // The order id is the Unix time in seconds, so two payments started within the same second
        // get the same orderId.
        String orderId = System.currentTimeMillis() / 1000 + "";
        int amount = 100;
        PayModel model = new PayModel();
        model.uid = userId;
        model.orderId = orderId;
        model.amount = amount;
        model.rate = -1;
        model.serverId = serverId;
        model.serverName = serverName;
        model.productId = productId;//商品ID
        model.productName = productName;//商品名称
        model.productDes = "商品描述";
        model.roleId = roleId;
        model.roleName = roleName;
        model.roleLevel = "20";
        model.roleLastMoney = "100000";
        model.callbackURL = "http://www.baidu.com";//支付回调
        model.extra = "拓展参数";//拓展参数
        model.curCode = "CNY";
        return model;
    }

    private void exit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否退出游戏?");
        // A cancelable dialog can be closed by back or an outside tap without exiting.
        builder.setCancelable(true);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
                System.exit(0);
            }
        });
        // The neutral slot serves as cancel and just closes the dialog.
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);

        //是否使用平台的退出面板
        if (PolyGameSdk.getInstance().hasExitView()) {
            PolyGameSdk.getInstance().showExitView(this);
        } else {
            exit();
        }

        // Returning true consumes the back key, so the default back handling is skipped and
        // leaving goes through the exit view or the dialog.
        return true;
    }


    /**
     * Switches ten buttons between the logged-out and logged-in layouts. Login is always the
     * opposite of the other nine, and the exit button is never touched.
     */
    private void triggerBtnStatus(boolean isLogin) {
        if (isLogin) {
            // GONE rather than INVISIBLE, so hidden buttons take no space in the layout.
            btnLogin.setVisibility(View.GONE);
            btnSwitch.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.VISIBLE);
            btnRoleCreate.setVisibility(View.VISIBLE);
            btnRoleLogin.setVisibility(View.VISIBLE);
            btnRoleLevelUp.setVisibility(View.VISIBLE);
            btnShowFloat.setVisibility(View.VISIBLE);
            btnHideFloat.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.VISIBLE);
            btnRealName.setVisibility(View.VISIBLE);
        } else {
            btnLogin.setVisibility(View.VISIBLE);
            btnSwitch.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            btnRoleCreate.setVisibility(View.GONE);
            btnRoleLogin.setVisibility(View.GONE);
            btnRoleLevelUp.setVisibility(View.GONE);
            btnShowFloat.setVisibility(View.GONE);
            btnHideFloat.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
            btnRealName.setVisibility(View.GONE);
        }
    }
}
