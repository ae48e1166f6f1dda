/*
 * Public static, non-final strings holding a base URL and three identifiers, so any code may
 * reassign them at runtime.
 */
package org.talvedor.sdk.base;

public class Bean {
    public static String BeanURL_Base = "http://dist.example";
    public static String BeanPid = "YOUR_PID";
    public static String BeanGid = "YOUR_GID";
    public static String BeanCode = "true";
}
