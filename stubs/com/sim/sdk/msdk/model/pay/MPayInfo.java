// Stand-in for the SIM game SDK (com.sim.sdk.msdk), which can't be had here.
package com.sim.sdk.msdk.model.pay;

public class MPayInfo {

    private int dmoney, drlevel, productNum;
    private String doid, drid, drname, dsid, dsname, productName, roleType, roleGender, partyId, partyName,
            partyRank, productId, productDesc, dext, access_token;

    public void setDmoney(int dmoney) {
        this.dmoney = dmoney;
    }

    public void setDoid(String doid) {
        this.doid = doid;
    }

    public void setDrid(String drid) {
        this.drid = drid;
    }

    public void setDrname(String drname) {
        this.drname = drname;
    }

    public void setDrlevel(int drlevel) {
        this.drlevel = drlevel;
    }

    public void setDsid(String dsid) {
        this.dsid = dsid;
    }

    public void setDsname(String dsname) {
        this.dsname = dsname;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setRoleGender(String roleGender) {
        this.roleGender = roleGender;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPartyRank(String partyRank) {
        this.partyRank = partyRank;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setDext(String dext) {
        this.dext = dext;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
