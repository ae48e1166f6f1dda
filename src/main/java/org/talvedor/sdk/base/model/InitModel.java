/*
 * Plain holder for init parameters: four string fields plus a map that keeps insertion order.
 */
package org.talvedor.sdk.base.model;

import java.util.LinkedHashMap;

public class InitModel {

    public String xy_gid;
    public String xy_gsid;
    public String xy_pid;
    public String xy_gsname;

    public LinkedHashMap<String, String> initMaps;
}
