/*
 * Fetches a page of chat message history for one game through the model and hands the resulting
 * list, or the error's message, to the attached ChatMsgView.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYChatMessageBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.ChatMsgView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ChatMsgPresenter extends BasePresenter<ChatMsgView, XXYSdkModel> {

    public void getChatMsgRecord(String gameId, int type , int startId, int lastId) {
        // gameId, type, startId and lastId go to the model unchanged with no checks here, and the
        // subscription's Disposable is handed to mRxManager.
        mRxManager.add(mModel.getChatMsgRecord(gameId,type,startId,lastId).subscribe(new Consumer<List<XXYChatMessageBean>>() {
            @Override
            public void accept(List<XXYChatMessageBean> xxyChatMessageBeans) throws Exception {
                mView.getChatMsgRecordSuccess(xxyChatMessageBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getChatMsgRecordFail(throwable.getMessage());
            }
        }));
    }


}
