// Stand-in for the TianYu channel SDK (com.tygrm.sdk), which can't be had here.
package com.tygrm.sdk.constan;

public enum UserUploadType {
    CREATE_ROLE
}
