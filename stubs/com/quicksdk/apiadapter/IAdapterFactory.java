package com.quicksdk.apiadapter;

/** Stand-in for the QuickSDK host (which loads channel plug-ins and can't be had here): called members only. */
public interface IAdapterFactory {

    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();

    IPayAdapter adtPay();

    ISdkAdapter adtSdk();

    IUserAdapter adtUser();
}
