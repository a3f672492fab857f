/*
 * Holds a decoded reply whose payload is a single Result of verification fields, next to what
 * SendNoResult carries. All fields are plain strings with no checks, and any field never set stays
 * null.
 */
package com.belvavan.shipper.entity;

/**
 * Answer of /universal/getAuthentication: the verification details a shipper sent last.
 */
public class AuthInfoEntity extends SendNoResult {

    /**
     * Null until set, for example when a reply carries no result.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static, so it does not tie to an outer instance. Serializable, so it can go into a Bundle or
     * Intent extra. Its serialized form uses field names, so renaming a field breaks reading
     * objects serialized before.
     */
    public static class Result implements java.io.Serializable {
        private String address;
        private String areaCode;
        private String companyName;
        private String contacts;
        private String contactsPhone;
        /**
         * The accessors keep this underscore name, getIdentity_num and setIdentity_num, so a
         * rename must change every caller.
         */
        private String identity_num;
        private String name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getContactsPhone() {
            return contactsPhone;
        }

        public void setContactsPhone(String contactsPhone) {
            this.contactsPhone = contactsPhone;
        }

        public String getIdentity_num() {
            return identity_num;
        }

        public void setIdentity_num(String identity_num) {
            this.identity_num = identity_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
