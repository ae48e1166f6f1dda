// Stand-in for the QuYou channel SDK (cn.hotapk.qysdk), which can't be had here.
package cn.hotapk.qysdk.bean;

public class UserBean {

    private final String uID;
    private final String userName;
    private final String userToken;

    public UserBean(String uID, String userName, String userToken) {
        this.uID = uID;
        this.userName = userName;
        this.userToken = userToken;
    }

    public String getuID() {
        return uID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }
}
