package com.huosdk.gamesdk.model;

/** Stand-in for the Huo game SDK's role info (com.huosdk.gamesdk): what setRole submits and showPay carries. */
public class RoleInfo {

    private String role_id;
    private String role_name;
    private int role_level;
    private int role_vip;
    private String server_id;
    private String server_name;
    private int event;
    private String scene;
    private String axis;
    private String last_operation;

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public int getRole_level() {
        return role_level;
    }

    public void setRole_level(int role_level) {
        this.role_level = role_level;
    }

    public void setRole_vip(int role_vip) {
        this.role_vip = role_vip;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setAxis(String axis) {
        this.axis = axis;
    }

    public void setLast_operation(String last_operation) {
        this.last_operation = last_operation;
    }
}
