/*
 * Three severity levels, declared INFO, MEDIUM, HIGH, so ordinal() and compareTo follow that
 * order.
 */
package com.syrovik.samtools.Objects.Enums;

public enum FeedSeverity {
    INFO,
    MEDIUM,
    HIGH
}
