/*
 * Receives a ResultInfo once a request finishes, through its single onResponse method.
 */
package org.talvedor.sdk.base.http;

/**
 * @描述: 请求完成后回调
 */
public interface IRequestCallback {
    public void onResponse(ResultInfo response);
}
