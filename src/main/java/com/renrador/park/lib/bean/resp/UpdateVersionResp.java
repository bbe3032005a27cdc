/*
 * Holds an update answer as a url string and an int update value, with accessors and a toString
 * that lists both.
 */
package com.renrador.park.lib.bean.resp;

public class UpdateVersionResp {

    private String url;
    private int update;

    public int getUpdate() {
        return update;
    }

    public String getUrl() {
        return url;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The url is quoted and the int is not.
        return "UpdateVersionResp{" +
                "url='" + url + '\'' +
                ", update=" + update +
                '}';
    }
}
