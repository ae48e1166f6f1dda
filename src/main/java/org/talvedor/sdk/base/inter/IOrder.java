/*
 * Extends the common interface with getOrderId, which takes an Activity, the pay data and a
 * PolyListener.
 */
package org.talvedor.sdk.base.inter;

import android.app.Activity;

import org.talvedor.sdk.base.model.PayModel;

public interface IOrder extends CommonInterface{

    void getOrderId(Activity activity, PayModel payInfo, PolyListener mPolyListener);
}
