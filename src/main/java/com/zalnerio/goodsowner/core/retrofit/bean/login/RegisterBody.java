/*
 * Phone and code are fixed by the constructor, and the six device fields match LoginBody and are
 * filled through setters afterwards. A setter left uncalled keeps its default: 0 for systemtype
 * and null for the strings. Nothing can be read back, as there are no getters.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.login;

/**
 * 注册：手机号、验证码，加上设备信息
 */
public class RegisterBody {
    private String phone;
    private String code;
    private int systemtype;
    private String brand;
    private String model;
    private String ipaddress;
    private String uuid;
    private String equipmentversion;

    public RegisterBody(String phone, String code) {
        this.phone = phone;
        this.code = code;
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
