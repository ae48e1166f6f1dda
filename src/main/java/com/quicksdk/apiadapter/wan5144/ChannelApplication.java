/*
 * Application class that adds nothing to the behaviour it inherits from JuheApplication.
 */
package com.quicksdk.apiadapter.wan5144;

import sdk.newsdk.com.juhesdk.JuheApplication;

public class ChannelApplication extends JuheApplication{
}
