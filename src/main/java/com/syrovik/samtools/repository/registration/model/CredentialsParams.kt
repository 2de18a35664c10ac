/*
 * Holds login inputs, each defaulting to empty; @JvmOverloads lets Java callers omit trailing
 * ones.
 */
package com.syrovik.samtools.repository.registration.model

class CredentialsParams @JvmOverloads constructor (
    val phone: String = "",
    val pinCode: String = "",
    val serial: String = "",
    val token: String = ""
)
