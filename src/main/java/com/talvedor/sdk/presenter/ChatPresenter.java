/*
 * Drives a chat screen with two independent model requests: the list of chat types and a socket
 * URL string. Each subscription is registered with mRxManager and reports to its own success or
 * failure callback on ChatView. Nothing here orders the two calls relative to each other or links
 * their results.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYChatTypeBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.ChatView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ChatPresenter extends BasePresenter<ChatView, XXYSdkModel> {


    public void getChatType() {
        mRxManager.add(mModel.getChatType().subscribe(new Consumer<List<XXYChatTypeBean>>() {
            @Override
            public void accept(List<XXYChatTypeBean> xxyChatTypeBeans) throws Exception {
                mView.getChatTypeSuccess(xxyChatTypeBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getChatTypeFail(throwable.getMessage());
            }
        }));

    }

    public void getSocketUrl() {
        // The URL arrives as a plain String and is passed to the view without parsing or checking.
        mRxManager.add(mModel.getSocketUrl().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                mView.getSocketUrlSuccess(s);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getSocketUrlFail(throwable.getMessage());
            }
        }));
    }


}
