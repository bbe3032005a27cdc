/*
 * Holds one picture entry as an img_path and an uplode_time string, with accessors and a toString
 * that quotes both values.
 */
package com.renrador.park.lib.bean.resp;

public class ParkPicResp {

    private String img_path;
    private String uplode_time;

    public String getImg_path() {
        return img_path;
    }

    public String getUplode_time() {
        return uplode_time;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public void setUplode_time(String uplode_time) {
        this.uplode_time = uplode_time;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes.
        return "ParkPicResp{" +
                "img_path='" + img_path + '\'' +
                ", uplode_time='" + uplode_time + '\'' +
                '}';
    }
}
