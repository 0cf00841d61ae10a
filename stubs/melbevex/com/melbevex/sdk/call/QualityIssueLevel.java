// Stand-in for the Melbevex call SDK: severity of a quality issue.
package com.melbevex.sdk.call;

public enum QualityIssueLevel {
    NONE, MINOR, MAJOR, CRITICAL
}
