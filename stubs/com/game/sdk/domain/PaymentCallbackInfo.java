package com.game.sdk.domain;

/** Stand-in for the Huo game SDK 7's payment result (com.game.sdk). */
public class PaymentCallbackInfo {
}
