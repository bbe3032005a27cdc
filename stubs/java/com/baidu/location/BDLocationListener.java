/*
 * Stand-in for Baidu's location SDK: the listener a LocationClient hands its fixes to, on the
 * main thread.
 */
package com.baidu.location;

public interface BDLocationListener {

    /** Called with a fix, or with a location whose type says that no fix could be had. */
    void onReceiveLocation(BDLocation location);
}
