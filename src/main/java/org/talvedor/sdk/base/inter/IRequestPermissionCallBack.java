/*
 * Callback that takes permission names and their grant results, both as string arrays.
 */
package org.talvedor.sdk.base.inter;

public interface IRequestPermissionCallBack {
    void checkPermission(String[] permissions, String[] grantResults);
}
