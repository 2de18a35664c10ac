package com.syrovik.samtools;

import com.syrovik.samtools.Objects.SamError;

/**
 * Callers in this package compare samError with SamError.none() using equals before reading
 * result.
 */
public interface SamListener<T> {
    /**
     * Delivers the outcome of a request.
     *
     * @param result the result of the request
     * @param samError {@link SamError#none()} when the request succeeded
     */
    void onResult(T result, SamError samError);
}
