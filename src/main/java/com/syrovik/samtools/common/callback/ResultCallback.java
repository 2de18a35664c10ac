package com.syrovik.samtools.common.callback;

/**
 * Result of a language file request: exactly one of the two is called.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onFailure(String message);
}
