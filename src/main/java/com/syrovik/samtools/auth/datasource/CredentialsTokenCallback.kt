/*
 * Turns a successful credentials-for-token reply into Credentials for the listener, or logs to the
 * remote log and reports SamError.unknown.
 */
package com.syrovik.samtools.auth.datasource

import com.syrovik.samtools.Misc.SamUtils
import com.syrovik.samtools.Misc.SamLogger
import com.syrovik.samtools.Objects.Credentials
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.entities.SamRegistration
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter

import java.io.IOException
import java.security.cert.CertificateException

class CredentialsTokenCallback internal constructor(private val listener: SamListener<Credentials>) : RetrofitCallbackAdapter.ResultListener<SamRegistration> {
    override fun onSuccess(result: SamRegistration) {
        var credentials: Credentials? = null
        try {
            // The certificate is parsed before the constructor runs, so a CertificateException or
            // IOException leaves credentials null and mobileID unset.
            credentials = Credentials(result.samId,
                result.consumerKey,
                SamUtils.parsePemCertificate(result.cert)
            )
            credentials.mobileID = result.mobileId
        } catch (e: CertificateException) {
            SamLogger.RemoteLogSender.sendLog("Sam Cloud get credentials with token failed: " + e.message, SamLogger.RemoteLogSender.LogCategory.Error)
            e.printStackTrace()
        } catch (e: IOException) {
            SamLogger.RemoteLogSender.sendLog("Sam Cloud get credentials with token failed: " + e.message, SamLogger.RemoteLogSender.LogCategory.Error)
            e.printStackTrace()
        }
        // A null here means parsing failed, which the listener sees as empty credentials with an
        // unknown error rather than as the exception.
        if (credentials != null) listener.onResult(credentials, SamError.none()) else listener.onResult(
            Credentials("", ""),
            SamError.unknown()
        )
    }

    /**
     * The error text reaches only the remote log; the listener gets the same unknown error for
     * every failure.
     */
    override fun onError(error: String) {
        SamLogger.RemoteLogSender.sendLog("Sam Cloud get credentials with token failed: Exception: " + error, SamLogger.RemoteLogSender.LogCategory.Error)
        listener.onResult(Credentials("", ""), SamError.unknown())
    }
}
