// Stand-in for the SboRan channel SDK (com.sboran.game.sdk), which can't be had here: thrown when it is called without a listener.
package com.sboran.game.sdk;

public class SDKCallbackListenerNullException extends Exception {
    public SDKCallbackListenerNullException() {
        super("SDKCallBackListener is null");
    }
}
