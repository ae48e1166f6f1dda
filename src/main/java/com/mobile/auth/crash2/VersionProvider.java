package com.mobile.auth.crash2;

public interface VersionProvider {

    String getVersion();
}
