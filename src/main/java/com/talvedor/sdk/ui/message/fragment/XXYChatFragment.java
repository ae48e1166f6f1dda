/*
 * Shows one chat conversation in a RecyclerView and lets the user send text messages. On startup
 * it reads the conversation id and type from its arguments, asks the presenter for the first page
 * of history, and receives the results in getChatMsgRecordSuccess. Sending and live receiving both
 * go over the event bus: a click posts a JSON SendMessageBean as code 21, and incoming code-22
 * events carrying a JSON ReceiveMessageBean are appended to the list. History and live messages
 * share msgList, and the adapter is built on it by whichever path first delivers data.
 */
package com.talvedor.sdk.ui.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvedor.sdk.adapter.XXYChatAdapter;
import com.talvedor.sdk.base.BaseFragment;
import com.talvedor.sdk.bean.XXYChatMessageBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.event.EventBusEvent;
import com.talvedor.sdk.event.EventBusUtils;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.ChatMsgPresenter;
import com.talvedor.sdk.ui.message.bean.ReceiveMessageBean;
import com.talvedor.sdk.ui.message.bean.SendMessageBean;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.SoftKeyBoardListener;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.ChatMsgView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XXYChatFragment extends BaseFragment<ChatMsgPresenter, XXYSdkModel> implements ChatMsgView {
    private RecyclerView xxy_chat_content;
    private EditText xxy_chat_input_msg;
    private Button xxy_chat_send_msg;
    LinearLayoutManager manager;
    /**
     * Backing list shared by reference with the adapter; both the history path and live events
     * append to it, then notify the adapter rather than rebuilding it.
     */
    private List<XXYChatMessageBean> msgList = new ArrayList<>();
    private XXYChatAdapter chatAdapter;
    private String chatTypeId;
    private int chatType;
    /**
     * Page number and page size passed to the history request; this class only ever requests page
     * 1 of 10 records.
     */
    private int page = 1;
    private int size = 10;

    /**
     * Arguments must be set through this factory, since initData reads both keys from
     * getArguments() and would fail on a fragment created without them.
     */
    public static XXYChatFragment newInstance(String chatTypeId, int chatType) {
        XXYChatFragment fragment = new XXYChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chatTypeId", chatTypeId);
        bundle.putInt("chatType", chatType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_fragment_chat");
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; until then mainThreadEvent receives events
        // posted on the bus.
        EventBusUtils.register(this);
        xxy_chat_content = mView.findViewById(MResource.getViewId("xxy_chat_content"));
        xxy_chat_input_msg = mView.findViewById(MResource.getViewId("xxy_chat_input_msg"));
        xxy_chat_send_msg = mView.findViewById(MResource.getViewId("xxy_chat_send_msg"));
        xxy_chat_send_msg.setOnClickListener(this);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setStackFromEnd(false);
        xxy_chat_content.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        chatTypeId = getArguments().getString("chatTypeId");
        chatType = getArguments().getInt("chatType");
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Jumps to the newest message when the keyboard appears.
                xxy_chat_content.scrollToPosition(msgList.size() - 1);
            }

            @Override
            public void keyBoardHide(int height) {
                xxy_chat_content.scrollTo(0, 0);
            }
        });
        // Cleared before the request so that rerunning initData does not append a second copy of
        // the history onto messages already held.
        msgList.clear();
        mPresenter.getChatMsgRecord(chatTypeId,chatType,page,size);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Trimmed, so whitespace-only input counts as empty and nothing is sent. The input box is
        // not cleared here but in mainThreadEvent, when a message whose sender matches
        // AppConfig.getUid() arrives.
        String message = xxy_chat_input_msg.getText().toString().trim();
        if (!MyUtil.isEmpty(message)) {
            SendMessageBean messageBean = new SendMessageBean();
            // Code 1 matches the only receive code that mainThreadEvent accepts.
            messageBean.setCode(1);
            SendMessageBean.Data data = new SendMessageBean.Data();
            data.setReadId(chatTypeId);
            data.setType(chatType);
            data.setMessage(message);
            messageBean.setData(data);
            // Serialized to JSON and posted as event code 21; this fragment does no network
            // sending itself, so delivery depends on whatever subscriber handles that code.
            EventBusUtils.sendEvent(new EventBusEvent(21,new Gson().toJson(messageBean)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> eventBusEvent) {
        // Only code 22 is handled, and its data is cast to String before parsing, so it must be a
        // JSON string.
        if (eventBusEvent.getCode() == 22) {
            ReceiveMessageBean messageBean = new Gson().fromJson((String) eventBusEvent.getData(),ReceiveMessageBean.class);
            if (messageBean.getCode() == 1){
                XXYChatMessageBean xxyChatMessageBean = new XXYChatMessageBean();
                // Messages whose code is not 1, or that have no data body, are dropped without
                // notice.
                if (messageBean.getData() != null){
                    xxyChatMessageBean.setSendId(messageBean.getData().getSendId());
                    xxyChatMessageBean.setReceiveId(String.valueOf(messageBean.getData().getReadId()));
                    xxyChatMessageBean.setSendImg(messageBean.getData().getSendImg());
                    xxyChatMessageBean.setSendName(messageBean.getData().getSendName());
                    // Live messages always get messageType 0, whereas history keeps the
                    // messageType from each record.
                    xxyChatMessageBean.setMessageType(0);
                    xxyChatMessageBean.setChatType(messageBean.getData().getType());
                    xxyChatMessageBean.setMessage(messageBean.getData().getMessage());
                    xxyChatMessageBean.setSendTime(messageBean.getData().getSendTime());
                    // Comparing as strings works whether sendId is numeric or text: sendId 42 with
                    // uid "42" gives type 1 (own message), anything else gives type 0.
                    if (TextUtils.equals(String.valueOf(messageBean.getData().getSendId()),AppConfig.getUid())){
                        xxyChatMessageBean.setType(1); //发送消息
                        xxy_chat_input_msg.getText().clear();
                    }else {
                        xxyChatMessageBean.setType(0); //接收消息
                    }
                    msgList.add(xxyChatMessageBean);
                    // The adapter is created on the first data arrival, from either this event or
                    // the history, and reused afterwards because it holds msgList itself.
                    if (chatAdapter == null) {
                        chatAdapter = new XXYChatAdapter(mContext, msgList);
                        xxy_chat_content.setAdapter(chatAdapter);
                    } else {
                        chatAdapter.notifyDataSetChanged();
                    }
                    xxy_chat_content.scrollToPosition(msgList.size() - 1);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void getChatMsgRecordSuccess(List<XXYChatMessageBean> xxyChatMessageBeans) {
        // Each record is copied into a fresh bean instead of being added directly, with its type
        // set from the sender uid as for live messages. An empty result leaves the list unchanged
        // but still attaches an adapter if none exists yet.
        for (int i = 0; i < xxyChatMessageBeans.size(); i++) {
            XXYChatMessageBean xxyChatMessageBean = new XXYChatMessageBean();
            xxyChatMessageBean.setSendId(xxyChatMessageBeans.get(i).getSendId());
            xxyChatMessageBean.setReceiveId(xxyChatMessageBeans.get(i).getReceiveId());
            xxyChatMessageBean.setSendImg(xxyChatMessageBeans.get(i).getSendImg());
            xxyChatMessageBean.setSendName(xxyChatMessageBeans.get(i).getSendName());
            xxyChatMessageBean.setMessageType(xxyChatMessageBeans.get(i).getMessageType());
            xxyChatMessageBean.setChatType(xxyChatMessageBeans.get(i).getChatType());
            xxyChatMessageBean.setMessage(xxyChatMessageBeans.get(i).getMessage());
            xxyChatMessageBean.setSendTime(xxyChatMessageBeans.get(i).getSendTime());
            if (TextUtils.equals(String.valueOf(xxyChatMessageBeans.get(i).getSendId()),AppConfig.getUid())){
                xxyChatMessageBean.setType(1); //发送消息
            }else {
                xxyChatMessageBean.setType(0); //接收消息
            }
            msgList.add(xxyChatMessageBean);
        }
        if (chatAdapter == null) {
            chatAdapter = new XXYChatAdapter(mContext, msgList);
            xxy_chat_content.setAdapter(chatAdapter);
        } else {
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getChatMsgRecordFail(String message) {
        // A failure only shows the message; the list stays as it was.
        ToastUtils.showToast(mContext,message);
    }
}
