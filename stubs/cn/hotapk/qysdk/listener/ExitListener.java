// Stand-in for the QuYou channel SDK (cn.hotapk.qysdk), which can't be had here.
package cn.hotapk.qysdk.listener;

public interface ExitListener {
    void onSuccess();

    void onFailed(String msg);
}
