/*
 * Plain holder for four init strings in package-private fields with getters and setters. Each
 * field stays null until it is set.
 */
package sdk.newsdk.com.juhesdk.model;

public class JuheIninModel {
    String xy_pid;
    String xy_gid;
    /**
     * juhexykjsdk.init reads only pid and gid, so gsid and gsname set here are not passed on
     * there.
     */
    String xy_gsid;
    String xy_gsname;

    public String getXy_gsname() {
        return xy_gsname;
    }

    public void setXy_gsname(String xy_gsname) {
        this.xy_gsname = xy_gsname;
    }

    public String getXy_pid() {
        return xy_pid;
    }

    public void setXy_pid(String xy_pid) {
        this.xy_pid = xy_pid;
    }

    public String getXy_gid() {
        return xy_gid;
    }

    public void setXy_gid(String xy_gid) {
        this.xy_gid = xy_gid;
    }

    public String getXy_gsid() {
        return xy_gsid;
    }

    public void setXy_gsid(String xy_gsid) {
        this.xy_gsid = xy_gsid;
    }

}
