/*
 * Holds app settings in one process-wide object over SharedPreferences. Typed values go to a file
 * named after the package, while credentials and the base URL go to the com.syrovik.samapp file.
 * Other keys and the certificate pass through SamUtils helpers. init must run before anything
 * else, because every method reaches the lateinit context, preferences or editor that it sets.
 */
package com.syrovik.samtools.Misc

import android.content.Context
import android.content.SharedPreferences

import com.syrovik.samtools.Objects.Credentials

import java.util.UUID

object AppPreferences {

    /**
     * Exposes the object as a static field, so Java callers can write AppPreferences.instance.
     */
    @JvmField
    val instance: AppPreferences = this

    private lateinit var appContext: Context
    private lateinit var preferences: SharedPreferences
    /**
     * One editor is shared by all the typed save methods. Each put is applied or committed at
     * once, so no change waits in it between calls.
     */
    private lateinit var editor: SharedPreferences.Editor

    fun init(context: Context) {
        // Keeps the application context rather than the one passed in, so the stored reference
        // does not hold on to a short-lived component.
        appContext = context.applicationContext
        // This file is named after the package. Credentials and the base URL go to the separately
        // named com.syrovik.samapp file.
        preferences = context.getSharedPreferences(
            context.packageName,
            Context.MODE_PRIVATE
        )
        editor = preferences.edit()
    }

    fun saveString(key: String, value: String?) {
        editor.putString(key, value)
        // apply() updates the in-memory values at once and writes to disk in the background,
        // returning without waiting.
        editor.apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun saveInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    // Writes synchronously via commit() instead of apply()
    fun saveBooleanNow(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.commit()
    }

    fun saveInstallationUuid(uuid: String?) {
        SamUtils.savePreference("installation_uuid", uuid, appContext)
    }

    /**
     * A null certificate, or an empty or null id or password, is skipped rather than written, so
     * what was stored earlier stays. The write is committed before returning.
     */
    fun saveCredentials(credentials: Credentials) {
        val cert = credentials.cert
        if (cert != null) {
            SamUtils.storeCertificate("samcert", cert)
        }
        val editor = appContext.getSharedPreferences("com.syrovik.samapp", Context.MODE_PRIVATE).edit()
        val samId = credentials.samID ?: ""
        if (samId.isNotEmpty()) {
            editor.putString("samid", credentials.samID)
        }
        val samPwd = credentials.samPwd ?: ""
        if (samPwd.isNotEmpty()) {
            editor.putString("sampwd", credentials.samPwd)
        }
        editor.commit()
    }

    fun clearInstallationUuid() {
        SamUtils.savePreference("installation_uuid", null, appContext)
    }

    fun clearCredentials() {
        SamUtils.deleteKeyStoreEntry("samcert")
        val editor = appContext.getSharedPreferences("com.syrovik.samapp", Context.MODE_PRIVATE).edit()
        // Putting null for a key removes it, so later reads fall back to their defaults.
        editor.putString("samid", null)
        editor.putString("sampwd", null)
        editor.commit()
    }

    /**
     * Returns null unless both id and password are present. No certificate or token is included.
     */
    fun getCredentials(): Credentials? {
        val samid = SamUtils.getPreference("samid", appContext)
        val sampwd = SamUtils.getPreference("sampwd", appContext)
        return if (samid == null || sampwd == null) {
            null
        } else {
            Credentials(samid, sampwd)
        }
    }

    /**
     * The certificate and token are looked up even when the result is null. The token comes from
     * the package-named file and is an empty string when absent.
     */
    fun getFullCredentials(): Credentials? {
        val samid = SamUtils.getPreference("samid", appContext)
        val sampwd = SamUtils.getPreference("sampwd", appContext)
        val certificate = SamUtils.getKeyStoreCertificate("samcert")
        val authToken = getString2("KEY_AUTHORIZATION_TOKEN")
        return if (samid == null || sampwd == null) {
            null
        } else {
            Credentials(samid, sampwd, certificate, authToken)
        }
    }

    // Generates and stores a new UUID when none is stored yet
    fun getInstallationUuid(): String {
        // Null and empty both count as missing. The value is read again after saving, and an empty
        // string is returned if that read still finds nothing.
        if (SamUtils.getPreference("installation_uuid", appContext) == null || SamUtils.getPreference("installation_uuid", appContext)!!.isEmpty()) {
            val str = UUID.randomUUID().toString().lowercase()
            saveInstallationUuid(str)
        }
        val uuid = SamUtils.getPreference("installation_uuid", appContext)
        return uuid ?: ""
    }

    fun getPushToken(): String? = SamUtils.getPreference("push_token", appContext)

    fun getCloudToken(): String? {
        return SamUtils.getPreference("cloud_token", appContext)
    }

    fun setBaseUrl(baseUrl: String) {
        val editor = appContext.getSharedPreferences("com.syrovik.samapp", Context.MODE_PRIVATE).edit()
        editor.putString("KEY_BASE_URL", baseUrl)
        editor.commit()
    }


    /**
     * A stored empty string is returned as is, and only a missing key yields defValue.
     */
    fun getBaseUrlOrDefault(defValue: String = ""): String =
        appContext.getSharedPreferences("com.syrovik.samapp", Context.MODE_PRIVATE)
            .getString("KEY_BASE_URL", null) ?: defValue


    fun getBaseUrl(): String {
        return getBaseUrlOrDefault("")
    }

    fun getPhone(): String? {
        return SamUtils.getPreference("phone", appContext)
    }

    fun getSerial(): String? {
        return SamUtils.getPreference("serial", appContext)
    }

    fun getMobileId(): String? {
        return SamUtils.getPreference("mobile_id", appContext)
    }

    // Always returns an empty string
    fun getBlankValue(): String {
        return ""
    }

    fun savePhone(phone: String?) {
        SamUtils.savePreference("phone", phone, appContext)
    }

    fun saveSerial(serial: String?) {
        SamUtils.savePreference("serial", serial, appContext)
    }

    fun getStringOrEmpty(key: String): String {
        return getString2(key, "");
    }

    fun getString2(key: String, empty: String = ""): String {
        // The elvis turns a null from getString into the default, so callers always get a non-null
        // String.
        return preferences.getString(key, empty) ?: empty
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return preferences.getInt(key, defValue)
    }
}
