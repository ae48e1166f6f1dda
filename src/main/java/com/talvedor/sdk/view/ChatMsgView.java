/*
 * Callback pair for loading chat message records, giving a list or an error.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYChatMessageBean;

import java.util.List;

/**
 * Implementers receive the record list or an error string.
 */
public interface ChatMsgView extends BaseView {
    void getChatMsgRecordSuccess(List<XXYChatMessageBean> list);
    void getChatMsgRecordFail(String error);
}
