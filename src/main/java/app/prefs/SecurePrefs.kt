/*
 * Encrypts string preference values on write and decrypts them on read, using a SecretKeySpec. The
 * public helpers pass in the application's secret key and delegate to readSecureString and
 * writeSecureString.
 */
package app.prefs

import android.content.SharedPreferences
import com.weldatra.advodroid.WeldaTraApplication
import cryptoutil.CryptoUtils
import javax.crypto.spec.SecretKeySpec

object SecurePrefs {
    @JvmStatic
    fun getSecureString(Key: String, settings: SharedPreferences, default: String?): String? {
        return readSecureString(Key, settings, default, WeldaTraApplication.getInstance().secretKey)
    }

    @JvmStatic
    fun putSecureString(key: String, value: String?, settings: SharedPreferences) {
        writeSecureString(key, value, settings, WeldaTraApplication.getInstance().secretKey)
    }

    fun readSecureString(
        key: String,
        preferences: SharedPreferences,
        default: String?,
        spec: SecretKeySpec
    ): String? {
        var rawValue = preferences.getString(key, default)
        // A null or blank value, or one equal to the default, is returned without decrypting; for
        // example, a stored "false" read with default "false" comes back unchanged. A value that
        // fails to decrypt is returned as stored.
        if (!rawValue.isNullOrBlank() && rawValue != default) {
            try {
                rawValue = CryptoUtils.decrypt(spec, preferences.getString(key, null))
            } catch (e: Exception) {
                // keep the stored value as read
            }
        }
        return rawValue
    }

    fun writeSecureString(
        key: String,
        value: String?,
        preferences: SharedPreferences,
        spec: SecretKeySpec
    ) {
        val editor = preferences.edit()
        var cipherValue: String? = value
        try {
            // If encryption throws, the original value is written in its place, so the write is
            // never skipped.
            cipherValue = CryptoUtils.encrypt(spec, value)
        } catch (e: Exception) {
            // fall back to storing the value unencrypted
        }
        editor.putString(key, cipherValue)
        editor.apply()
    }
}
