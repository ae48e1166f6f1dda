// Stand-in for the ChuangChao channel SDK (com.chuanchao.sdklibrary), which can't be had here: the role that it is told of.
package com.chuanchao.sdklibrary.callback.model;

public class MVPPlayerBean {
    String serverName;
    String roleName;
    String serverId;
    String uId;

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}
