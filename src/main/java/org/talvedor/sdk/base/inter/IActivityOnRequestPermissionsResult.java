/*
 * Receives permission results, with a boxed Integer request code and boxed Integer grant results.
 */
package org.talvedor.sdk.base.inter;

public interface IActivityOnRequestPermissionsResult {

    void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults);

}
