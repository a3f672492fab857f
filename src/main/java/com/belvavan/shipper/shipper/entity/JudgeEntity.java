/*
 * Wraps a list of rating rows under result, where each ResultBean carries who rated, a photo,
 * when, a numeric score, remarks and scoring points. The class only has getters and setters, so
 * any filtering or formatting of ratings happens in the code that reads these rows.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * A rating the user received; ResultBean is one rating row shown by JudgeAdapter.
 */
public class JudgeEntity extends BaseEntity {

    /**
     * Null until set, so a reply that never filled it is a different case from an empty list of
     * ratings.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String type;
        private String cname;
        private String photo;
        /**
         * create_date is kept as received text, and nothing here parses it into a date.
         */
        private String create_date;
        /**
         * score is the one numeric field and a primitive float, so a row without a score reads as
         * 0.0 rather than as missing.
         */
        private float score;
        private String remarks;
        /**
         * scoringpoints is text beside the numeric score, and no link between the two is kept
         * here.
         */
        private String scoringpoints;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getScoringpoints() {
            return scoringpoints;
        }

        public void setScoringpoints(String scoringpoints) {
            this.scoringpoints = scoringpoints;
        }
    }
}
