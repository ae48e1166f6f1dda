// Stand-in for the PK game SDK (com.hnxd.pksuper.protocol), which can't be had here.
package com.hnxd.pksuper.protocol.request;

public class PKPayInfo {

    private int amount;
    private int role_level;
    private String role_id, attach, role_name, product_id, product_name, zone_id, zone_name, cp_order_sn;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public void setRole_level(int role_level) {
        this.role_level = role_level;
    }

    public void setCp_order_sn(String cp_order_sn) {
        this.cp_order_sn = cp_order_sn;
    }
}
