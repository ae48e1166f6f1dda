/*
 * Callbacks for getting the socket URL as a string and loading chat types as a list.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYChatTypeBean;

import java.util.List;

public interface ChatView extends BaseView {
    void getSocketUrlSuccess(String result);
    void getSocketUrlFail(String error);

    void getChatTypeSuccess(List<XXYChatTypeBean> result);
    void getChatTypeFail(String error);
}
