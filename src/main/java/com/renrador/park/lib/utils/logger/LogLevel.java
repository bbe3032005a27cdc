/*
 * Two-value setting, FULL or NONE, for log printing.
 */
package com.renrador.park.lib.utils.logger;

/**
 * 日志打印等级
 */
public enum LogLevel {
    FULL, NONE

}
