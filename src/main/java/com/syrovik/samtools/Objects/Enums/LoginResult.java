/*
 * Four login outcomes with no raw values attached, so only name() or ordinal() can serialize them.
 */
package com.syrovik.samtools.Objects.Enums;

public enum LoginResult {
    Success,
    Unknown,
    WrongPassword,
    WrongSamID;
}
