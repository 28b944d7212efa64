package crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * Passphrase of the encrypted app database: generated once from a secure random source and kept in the
 * app's private preferences, so that every later start opens the database with the same key.
 */
public class PassphraseProvider {

    private static final String PREFS_NAME = "database_key";
    private static final String KEY_PASSPHRASE = "passphrase";
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    private static final int PASSPHRASE_BYTES = 32;

    public char[] getPassphrase(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        synchronized (PassphraseProvider.class) {
            String stored = prefs.getString(KEY_PASSPHRASE, null);
            if (stored == null) {
                stored = generate();
                prefs.edit().putString(KEY_PASSPHRASE, stored).commit();
            }
            return stored.toCharArray();
        }
    }

    /** 32 random bytes as 64 hex characters. */
    private static String generate() {
        byte[] bytes = new byte[PASSPHRASE_BYTES];
        new SecureRandom().nextBytes(bytes);
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
