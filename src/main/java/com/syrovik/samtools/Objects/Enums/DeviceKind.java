/*
 * Three device kinds, Unknown first with ordinal 0, then the extender and the camera.
 */
package com.syrovik.samtools.Objects.Enums;

public enum DeviceKind {
    Unknown,
    SellariaWifiExtender,
    SellariaPiperCamera;

}
