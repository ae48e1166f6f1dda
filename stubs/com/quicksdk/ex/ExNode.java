package com.quicksdk.ex;

/** Stand-in for the QuickSDK host (which loads channel plug-ins and can't be had here): called members only. */
public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
