/*
 * Holds one page of messages. Each entry is a single flat ResultBean with fifteen strings that
 * cover every message kind, so most fields of a given row are unused. Which fields matter depends
 * on operationType. A reader has to branch on that code before reading the type-specific fields.
 */
package com.belvavan.shipper.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the message center of the older API; a row travels to MessageCenterDetailActivity
 * as a Serializable extra. operationType: 1 platform notice, 2 ETC reminder, 3 driver recruiting,
 * 4 revocation request (goodsId, revokeid, state, vehicleNum, head), 5 re-assigned truck
 * (oldcar/olddriver, newcar/newdriver, owner as "name/phone").
 */
public class MessageCenter extends SendNoResult {

    /**
     * Null when the reply has no list. An empty list means a page with no messages.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Implements Serializable directly, and all its fields are Strings. Putting a row into an
     * Intent therefore writes all fifteen values, null or not.
     */
    public static class ResultBean implements Serializable {
        private String goodsId;
        private String head;
        private String messageid;
        private String name;
        /**
         * newcar and newdriver pair with oldcar and olddriver to show a replaced truck and driver
         * side by side.
         */
        private String newcar;
        private String newdriver;
        private String news;
        private String oldcar;
        private String olddriver;
        /**
         * A String code, so branches compare it with "1" to "5" as text. A value outside those
         * matches none of them.
         */
        private String operationType;
        /**
         * Name and phone travel in this one string, so a reader has to split them.
         */
        private String owner;
        private String revokeid;
        private String state;
        /**
         * Kept as received text; nothing here parses or orders it.
         */
        private String time;
        private String vehicleNum;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getMessageid() {
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNewcar() {
            return newcar;
        }

        public void setNewcar(String newcar) {
            this.newcar = newcar;
        }

        public String getNewdriver() {
            return newdriver;
        }

        public void setNewdriver(String newdriver) {
            this.newdriver = newdriver;
        }

        public String getNews() {
            return news;
        }

        public void setNews(String news) {
            this.news = news;
        }

        public String getOldcar() {
            return oldcar;
        }

        public void setOldcar(String oldcar) {
            this.oldcar = oldcar;
        }

        public String getOlddriver() {
            return olddriver;
        }

        public void setOlddriver(String olddriver) {
            this.olddriver = olddriver;
        }

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getRevokeid() {
            return revokeid;
        }

        public void setRevokeid(String revokeid) {
            this.revokeid = revokeid;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getVehicleNum() {
            return vehicleNum;
        }

        public void setVehicleNum(String vehicleNum) {
            this.vehicleNum = vehicleNum;
        }
    }
}
