/*
 * Holds one rating in a single ResultBean of six strings: the photo and name, the type flag, the
 * score, the joined tag names and free remarks.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * The rating the shipper gave on an order (/source/queryOrderAssess).
 */
public class EvaluateDetailsEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * type 0: real name, else anonymous; scoringpoints: tag names separated by commas.
     */
    public static class ResultBean {

        private String photo;
        private String name;
        /**
         * type is text, so test it with "0".equals(type), which also returns false on null and so
         * takes the anonymous branch; type == "0" would compare references.
         */
        private String type;
        /**
         * score is text; parse it before using it as a number of stars.
         */
        private String score;
        /**
         * Calling split(",") on "fast,polite" gives two tag names; check for null before
         * splitting.
         */
        private String scoringpoints;
        private String remarks;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getScoringpoints() {
            return scoringpoints;
        }

        public void setScoringpoints(String scoringpoints) {
            this.scoringpoints = scoringpoints;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
