package com.hdyysdk.gamesdk.model;

/** Stand-in for the Hdyy game SDK's payment result (com.hdyysdk.gamesdk, a Huo SDK build). */
public class PaymentCallbackInfo {
}
