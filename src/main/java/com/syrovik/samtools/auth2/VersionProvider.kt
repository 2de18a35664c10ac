package com.syrovik.samtools.auth2

/**
 * Supplies the version string that a caller should use; each implementation decides which one.
 */
interface VersionProvider {
    fun getVersion(): String
}
