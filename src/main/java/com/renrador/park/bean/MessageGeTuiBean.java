package com.renrador.park.bean;

/**
 * A pushed message: types "1" and "2" are about a parking order (recordId), "3" an event page
 * (url, activityTitle).
 */
public class MessageGeTuiBean {

    private String title;
    private String content;
    private String date;
    private String type;
    private String recordId;
    private String url;
    private String activityTitle;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getUrl() {
        return url;
    }

    public String getActivityTitle() {
        return activityTitle;
    }
}
