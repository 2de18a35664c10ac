/*
 * Picks an auth version string: the latest one for JWT auth, the fallback for any other method.
 */
package com.syrovik.samtools.auth

class AuthVersionProvider internal constructor(
    private val latestVersion: String,
    private val fallbackVersion: String,
    private val authMethod: AuthMethod
) : VersionProvider {

    override fun getVersion(): String =
        when (authMethod) {
            AuthMethod.JWT -> latestVersion
            else -> fallbackVersion
        }
}
