package security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.weldatra.advodroid.WeldaTraApplication;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES key {@code SecurePrefs} encrypts preference values with. It is made once per install, at random, and
 * kept in the private preferences file {@code SCKEYS}.
 */
public final class SecretKeys {

    private static final String PREFS_NAME = "SCKEYS";
    private static final String KEY_DEFAULT = "default_key";
    private static final String ALGORITHM = "AES";

    private SecretKeys() {
    }

    /** Returns the install's key, creating it on first use. */
    public static synchronized SecretKeySpec getDefaultKey() {
        SharedPreferences preferences = WeldaTraApplication.getInstance()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String encoded = preferences.getString(KEY_DEFAULT, null);
        if (encoded == null) {
            encoded = Base64.encodeToString(generateKey(), Base64.NO_WRAP);
            preferences.edit().putString(KEY_DEFAULT, encoded).commit();
        }
        return new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), ALGORITHM);
    }

    private static byte[] generateKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance(ALGORITHM);
            generator.init(256);
            return generator.generateKey().getEncoded();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("AES is not available", e);
        }
    }
}
