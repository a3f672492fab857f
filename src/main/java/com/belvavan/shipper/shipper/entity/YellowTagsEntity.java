/*
 * Returns the whole tag set as a list under result, each item pairing a string tagid with its
 * display text. YellowPages.feature stores chosen tagids joined by commas. Showing them means
 * finding each id in this list, and an id missing here has no text to show.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * Feature tags of yellow-page entries, from /yellowpages/yellowpages/tags: id and display text.
 */
public class YellowTagsEntity extends BaseEntity {

    /**
     * Stays null until set; an empty list leaves no tag to offer or match.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A String id, so matching against split feature values uses equals: "3" matches "3" but
         * not " 3", so trim split parts first.
         */
        private String tagid;
        private String tag;

        public String getTagid() {
            return tagid;
        }

        public void setTagid(String tagid) {
            this.tagid = tagid;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
