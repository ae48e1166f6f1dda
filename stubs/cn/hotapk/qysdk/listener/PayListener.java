// Stand-in for the QuYou channel SDK (cn.hotapk.qysdk), which can't be had here.
package cn.hotapk.qysdk.listener;

public interface PayListener {
    void onSuccess(String sdkOrderId, String cpOrderId, String cpParam);

    void onCancel(String cpOrderId);

    void onFailed(String cpOrderId, String msg);
}
