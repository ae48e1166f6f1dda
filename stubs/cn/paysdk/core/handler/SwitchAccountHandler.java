// Stand-in for the Panda pay SDK (cn.paysdk.core), which can't be had here.
package cn.paysdk.core.handler;

public interface SwitchAccountHandler {
    void switchAccount(String userId);

    void logout();
}
