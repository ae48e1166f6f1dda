package com.quicksdk.notifier;

/** Stand-in for the QuickSDK host (which loads channel plug-ins and can't be had here): called members only. */
public interface SwitchAccountNotifier extends LoginNotifier {
}
