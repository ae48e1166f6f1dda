// Stand-in for the YuLong channel SDK (com.yulong.gamesdk), which can't be had here: its pay listener.
package com.yulong.gamesdk.listener;

public interface PaySdkListener {
    void onPayEnd(String cpOrderNo);

    void onPayFailure(String msg);
}
