/*
 * Callback with one no-argument method, used to signal that resolution finished.
 */
package com.nornetia.heightssdk.Interface;

public interface MDNSHelperCallBack {
    void resolved();
}
