/*
 * Counts a BooleanResponse as successful only when result is exactly "success"; any other value
 * means failure.
 */
package com.syrovik.samtools.WebSocket.response.mesh

fun BooleanResponse.isSuccessful() = result == "success"
