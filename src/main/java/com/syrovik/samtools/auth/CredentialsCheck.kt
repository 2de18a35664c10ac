/*
 * Reports whether the stored preferences hold both a non-empty samID and a non-empty samPwd.
 */
package com.syrovik.samtools.auth

import com.syrovik.samtools.Misc.AppPreferences

class CredentialsCheck {
    companion object {
        fun hasCredentials(): Boolean {

            val credentials =  AppPreferences.getCredentials()
            val samID = credentials?.samID
            val samPwd = credentials?.samPwd

            // False when no credentials are stored, or when either field is null or empty.
            return  samID != null && samID.isNotEmpty() &&  samPwd != null && samPwd.isNotEmpty()
        }
    }
}
