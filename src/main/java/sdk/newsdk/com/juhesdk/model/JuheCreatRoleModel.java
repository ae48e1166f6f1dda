package sdk.newsdk.com.juhesdk.model;

public class JuheCreatRoleModel {

    private String uid;
    private String sid;
    private String sname;
    private String roleid;
    private String rolename;
    private String level;
    private String roleData;
    private String createTime;
    private String conversion;
    private String fighting;
    private String experience;
    private String sex;
    private String coins;
    private String professional;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRoleData() {
        return roleData;
    }

    public void setRoleData(String roleData) {
        this.roleData = roleData;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getConversion() {
        return conversion;
    }

    public void setConversion(String conversion) {
        this.conversion = conversion;
    }

    public String getFighting() {
        return fighting;
    }

    public void setFighting(String fighting) {
        this.fighting = fighting;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    @Override
    public String toString() {
        return "JuheCreatRoleModel{" + "uid=" + uid + ", " + "sid=" + sid + ", " + "sname=" + sname + ", " + "roleid=" + roleid + ", " + "rolename=" + rolename + ", " + "level=" + level + ", " + "roleData=" + roleData + ", " + "createTime=" + createTime + ", " + "conversion=" + conversion + ", " + "fighting=" + fighting + ", " + "experience=" + experience + ", " + "sex=" + sex + ", " + "coins=" + coins + ", " + "professional=" + professional + "}";
    }
}
