/*
 * Credentials come in through the constructor, and the device details come through setters called
 * afterwards. Any setter not called leaves its field at the default: systemtype 0 and the strings
 * null. There are no getters, so the class never exposes these values itself, and RegisterBody
 * carries the same device fields.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.login;

/**
 * 登录：type 1 密码登录，2 验证码登录(password中放验证码)，加上设备信息
 */
public class LoginBody {
    private int type;
    private String phone;
    private String password;
    private int systemtype;
    private String brand;
    private String model;
    private String ipaddress;
    private String uuid;
    private String equipmentversion;

    public LoginBody(int type, String phone, String password) {
        this.type = type;
        this.phone = phone;
        this.password = password;
    }

    public void setSystemtype(int systemtype) {
        this.systemtype = systemtype;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setEquipmentversion(String equipmentversion) {
        this.equipmentversion = equipmentversion;
    }
}
