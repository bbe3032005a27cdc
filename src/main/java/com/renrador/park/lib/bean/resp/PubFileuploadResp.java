/*
 * Holds an upload result, a file_path string and an int upload_time, read and written only through
 * plain accessors.
 */
package com.renrador.park.lib.bean.resp;

public class PubFileuploadResp {

    private String file_path;
    private int upload_time;

    public String getFile_path() {
        return file_path;
    }

    public int getUpload_time() {
        return upload_time;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setUpload_time(int upload_time) {
        this.upload_time = upload_time;
    }
}
