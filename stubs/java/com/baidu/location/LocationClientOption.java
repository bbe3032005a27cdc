/*
 * Stand-in for Baidu's location SDK: the options of a LocationClient. The stand-in always reads
 * the GPS and network fixes and looks up the address once per start, so the options are accepted
 * and change nothing.
 */
package com.baidu.location;

public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    /** Android's fixes are WGS84 and are passed on unconverted, whatever type is asked for. */
    public void setCoorType(String coorType) {
    }

    /** Each start() answers once; there are no repeated fixes. */
    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
