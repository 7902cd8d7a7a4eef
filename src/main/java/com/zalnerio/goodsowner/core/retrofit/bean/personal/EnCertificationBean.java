/*
 * Holds a record of contact, company, region and address strings, plus three path fields
 * (idcardfront, idcardback, bizlicpic) and a prefix. The getters ending in Str join the prefix and
 * a path into one string, so setPrefix must run before they return anything but "". The region
 * getters replace empty values with "", and isEmpty tells whether any core field has been filled.
 * Every emptiness test goes through CommonUtils.isEmpty.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

import com.zalnerio.goodsowner.core.common.utils.CommonUtils;

public class EnCertificationBean {
        private String phone;
        private String name;
        private String idcardfront;
        private String idcardback;
        private String companyName;
        private String epcode;
        private String province;
        private String city;
        private String district;
        private String address;
        private String bizlicpic;
        private String email;
        /**
         * Base path for the three path fields; only the Str getters join it to them, and it is
         * never written into those fields.
         */
        private String prefix;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdcardfront() {
            return idcardfront;
        }

        /**
         * Returns "" when prefix or idcardfront is empty; otherwise joins them with one "/" at the
         * seam, e.g. prefix "img" and "a.jpg" give "img/a.jpg", and prefix "img/" gives the same
         * result.
         */
        public String getIdcardfrontStr(){
            return !CommonUtils.isEmpty(prefix) ? !CommonUtils.isEmpty(idcardfront) ?
                    prefix.endsWith("/") ? prefix+idcardfront: prefix+"/"+idcardfront : "" : "";
        }

        public void setIdcardfront(String idcardfront) {
            this.idcardfront = idcardfront;
        }

        public String getIdcardback() {
            return idcardback;
        }

        /**
         * Same joining rule as getIdcardfrontStr, applied to idcardback.
         */
        public String getIdcardbackStr(){
            return !CommonUtils.isEmpty(prefix) ? !CommonUtils.isEmpty(idcardback) ?
            prefix.endsWith("/") ? prefix+idcardback: prefix+"/"+idcardback : "" : "";
        }

        public void setIdcardback(String idcardback) {
            this.idcardback = idcardback;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getEpcode() {
            return epcode;
        }

        public void setEpcode(String epcode) {
            this.epcode = epcode;
        }

        /**
         * Returns "" in place of the stored value whenever CommonUtils.isEmpty reports it empty,
         * so callers can concatenate province, city and district directly; getCity and getDistrict
         * follow the same rule.
         */
        public String getProvince() {
            return CommonUtils.isEmpty(province) ? "" : province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return CommonUtils.isEmpty(city) ? "" : city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return CommonUtils.isEmpty(district) ? "" : district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBizlicpic() {
            return bizlicpic;
        }

        /**
         * Same joining rule, applied to bizlicpic; the raw getter above returns the stored path
         * without the prefix.
         */
        public String getBizlicpicStr(){
            return !CommonUtils.isEmpty(prefix) ? !CommonUtils.isEmpty(bizlicpic) ?
                    prefix.endsWith("/") ? prefix+bizlicpic: prefix+"/"+bizlicpic : "" : "";
        }

        public void setBizlicpic(String bizlicpic) {
            this.bizlicpic = bizlicpic;
        }

        /**
         * True only when all eleven listed fields are empty; email and prefix are not checked, so
         * a bean that holds only those still counts as empty. It reads the raw fields, not the
         * normalising getters.
         */
        public boolean isEmpty() {
            return  CommonUtils.isEmpty(phone) &&
                    CommonUtils.isEmpty(name)&&
                    CommonUtils.isEmpty(companyName)&&
                    CommonUtils.isEmpty(epcode)&&
                    CommonUtils.isEmpty(province)&&
                    CommonUtils.isEmpty(city)&&
                    CommonUtils.isEmpty(district)&&
                    CommonUtils.isEmpty(address)&&
                    CommonUtils.isEmpty(bizlicpic)&&
                    CommonUtils.isEmpty(idcardback)&&
                    CommonUtils.isEmpty(idcardfront);

        }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
