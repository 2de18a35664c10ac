/*
 * Contract for supplying a version string to its callers.
 */
package com.syrovik.samtools.auth

interface VersionProvider {
    fun getVersion(): String
}
