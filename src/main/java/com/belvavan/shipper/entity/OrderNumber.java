/*
 * Holds per-state order counts and a message count in one result record beside the inherited
 * status and message. Each of the eight counts is an int that starts at 0. Any count can therefore
 * be read even when only some were set, with no null handling below the result level.
 */
package com.belvavan.shipper.entity;

/**
 * Answer of GET /seektruck/ordernumber/{personalid}: how many of the shipper's orders stand in
 * each state, and how many messages are unread (the badges of MenuActivity).
 */
public class OrderNumber extends SendNoResult {

    /**
     * Null until setResult runs. Only the inner counts default to 0; this reference does not.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Eight independent ints. Nothing here computes a total or checks that the counts agree with
     * each other.
     */
    public static class Result implements java.io.Serializable {
        private int confirmingCount;
        private int transportingCount;
        private int loadingCount;
        private int revokedCount;
        private int recievedCount;
        private int temporaryCount;
        private int distributeCount;
        /**
         * An unset count reads as 0, the same as a real zero, so a badge built from it cannot tell
         * the two apart.
         */
        private int messageCount;

        public int getConfirmingCount() {
            return confirmingCount;
        }

        public void setConfirmingCount(int confirmingCount) {
            this.confirmingCount = confirmingCount;
        }

        public int getTransportingCount() {
            return transportingCount;
        }

        public void setTransportingCount(int transportingCount) {
            this.transportingCount = transportingCount;
        }

        public int getLoadingCount() {
            return loadingCount;
        }

        public void setLoadingCount(int loadingCount) {
            this.loadingCount = loadingCount;
        }

        public int getRevokedCount() {
            return revokedCount;
        }

        public void setRevokedCount(int revokedCount) {
            this.revokedCount = revokedCount;
        }

        public int getRecievedCount() {
            return recievedCount;
        }

        public void setRecievedCount(int recievedCount) {
            this.recievedCount = recievedCount;
        }

        public int getTemporaryCount() {
            return temporaryCount;
        }

        public void setTemporaryCount(int temporaryCount) {
            this.temporaryCount = temporaryCount;
        }

        public int getDistributeCount() {
            return distributeCount;
        }

        public void setDistributeCount(int distributeCount) {
            this.distributeCount = distributeCount;
        }

        public int getMessageCount() {
            return messageCount;
        }

        public void setMessageCount(int messageCount) {
            this.messageCount = messageCount;
        }
    }
}
