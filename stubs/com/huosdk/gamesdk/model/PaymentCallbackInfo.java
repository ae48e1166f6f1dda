package com.huosdk.gamesdk.model;

/** Stand-in for the Huo game SDK's payment result (com.huosdk.gamesdk). */
public class PaymentCallbackInfo {
}
