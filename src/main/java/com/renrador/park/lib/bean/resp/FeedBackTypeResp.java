package com.renrador.park.lib.bean.resp;

/**
 * A kind of feedback the user can pick.
 */
public class FeedBackTypeResp {

    private String id;
    private String type_name;

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }

    /** The popup lists a type by its name. */
    @Override
    public String toString() {
        return type_name;
    }
}
