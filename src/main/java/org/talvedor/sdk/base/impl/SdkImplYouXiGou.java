/*
 * Inherits all behaviour from SdkImplFeiYu, changing only the reported channel name and version.
 */
package org.talvedor.sdk.base.impl;

public class SdkImplYouXiGou extends SdkImplFeiYu {
	@Override
	public String getChannelVersion() {
		return "9.01";
	}

	@Override
	public String getChannelName() {
		return "youxigou";
	}
}
