/*
 * Type with no fields, usable as a result type when no settings data needs reading.
 */
package com.syrovik.samtools.WebSocket.rpc.settings

class EmptySettings()
