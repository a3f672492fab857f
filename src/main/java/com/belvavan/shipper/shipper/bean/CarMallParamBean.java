package com.belvavan.shipper.shipper.bean;

/**
 * One row of the car parameter table: type 0 is a group header showing preference_name, type 1 a
 * parameter showing its name (tag) and value (content).
 */
public class CarMallParamBean {

    private int type;
    private String preference_name;
    private String tag;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPreference_name() {
        return preference_name;
    }

    public void setPreference_name(String preference_name) {
        this.preference_name = preference_name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
