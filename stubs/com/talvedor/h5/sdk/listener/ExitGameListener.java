// Stand-in for the platform's H5 SDK (com.talvedor.h5.sdk), which no registry serves.
package com.talvedor.h5.sdk.listener;

public interface ExitGameListener {
    void onSuccess();

    void onCancel();
}
