/*
 * Holds the JWT client id and password as one pair of read-only strings.
 */
package com.syrovik.samtools.Objects

class JwtCredentials(val clientId: String, val password: String)
