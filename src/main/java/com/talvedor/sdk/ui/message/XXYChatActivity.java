package com.talvedor.sdk.ui.message;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYChatTypeBean;
import com.talvedor.sdk.event.EventBusEvent;
import com.talvedor.sdk.event.EventBusUtils;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.ChatPresenter;
import com.talvedor.sdk.ui.message.fragment.XXYChatFragment;
import com.talvedor.sdk.ui.message.socket.XXYJWebSocketClientService;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.ChatView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息：按聊天分类切换聊天页面，通过XXYJWebSocketClientService收发消息
 * （页面发出 21 事件发送消息，收到的消息以 22 事件交给聊天页面）
 */
public class XXYChatActivity extends BaseActivity<ChatPresenter, XXYSdkModel> implements ChatView {

    private ImageView xxy_chat_back;
    private LinearLayout xxy_chat_tab;

    private List<Fragment> fragments = new ArrayList<>();
    private List<TextView> tabs = new ArrayList<>();
    private Fragment mCurrentFragment;

    private XXYJWebSocketClientService socketService;
    private boolean isBind;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof XXYJWebSocketClientService.JWebSocketClientBinder) {
                socketService = ((XXYJWebSocketClientService.JWebSocketClientBinder) service).getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            socketService = null;
        }
    };

    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("isClose", false)) {
                ToastUtils.showToast(mContext, "聊天连接已断开");
            } else {
                EventBusUtils.sendEvent(new EventBusEvent<Object>(22, intent.getStringExtra("message")));
            }
        }
    };

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_chat");
    }

    @Override
    protected void initView() {
        xxy_chat_back = findViewById(MResource.getViewId("xxy_chat_back"));
        xxy_chat_tab = findViewById(MResource.getViewId("xxy_chat_tab"));
        xxy_chat_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        EventBusUtils.register(this);
        IntentFilter filter = new IntentFilter("com.xinyou.servicecallback.content");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // 只收本应用（同签名）发出的聊天广播
            registerReceiver(messageReceiver, filter, getPackageName() + ".permission.CHAT_MESSAGE", null);
        }
        mPresenter.getChatType();
        mPresenter.getSocketUrl();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == MResource.getViewId("xxy_chat_back")) {
            XXYSdk.getInstance().showGameTool();
            finish();
        } else if (tabs.contains(v)) {
            showFragment(tabs.indexOf(v));
        }
    }

    private void showFragment(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(getResources().getColor(MResource.getColorId(i == position ? "xxy_color_333333" : "xxy_color_999999")));
        }
        Fragment fragment = fragments.get(position);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(MResource.getViewId("xxy_chat_fragment"), fragment);
        }
        transaction.commit();
        mCurrentFragment = fragment;
    }

    @Override
    public void getChatTypeSuccess(List<XXYChatTypeBean> result) {
        for (int i = 0; i < result.size(); i++) {
            TextView tab = new TextView(mContext);
            tab.setText(result.get(i).getChatTypeName());
            tab.setPadding(24, 16, 24, 16);
            tab.setOnClickListener(this);
            xxy_chat_tab.addView(tab);
            tabs.add(tab);
            fragments.add(XXYChatFragment.newInstance(result.get(i).getChatTypeId(), result.get(i).getChatType()));
        }
        if (!fragments.isEmpty()) {
            showFragment(0);
        }
    }

    @Override
    public void getChatTypeFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void getSocketUrlSuccess(String result) {
        Intent intent = new Intent(mContext, XXYJWebSocketClientService.class);
        intent.putExtra("url", result);
        isBind = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void getSocketUrlFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    /**
     * 聊天页面要发送的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> event) {
        if (event.getCode() == 21) {
            if (socketService != null && socketService.client != null && socketService.client.isOpen()) {
                socketService.client.send((String) event.getData());
            } else {
                ToastUtils.showToast(mContext, "聊天连接未建立，请稍后再试");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            xxy_chat_back.callOnClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        unregisterReceiver(messageReceiver);
        if (isBind) {
            unbindService(serviceConnection);
        }
    }
}
