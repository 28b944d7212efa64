// Stand-in for SQLCipher's database helper (getState, encrypt, decrypt), which app.di.DatabaseModule calls when it
// opens the database. The state is read from the file header: a plain SQLite file starts with "SQLite format 3\0", an
// SQLCipher file with random bytes. SQLCipher's native library cannot load on this host (see
// net.sqlcipher.database.SupportFactory), so encrypt and decrypt throw and leave the file as it is.
package crypto;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Tells whether the app database file is encrypted, and converts it between plain and encrypted. */
public final class DatabaseEncryptor {

    /** What the database file holds. */
    public enum State {
        DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED
    }

    private static final byte[] SQLITE_HEADER = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);

    private DatabaseEncryptor() {
    }

    public static State getState(Context context, File dbPath) {
        if (dbPath == null || !dbPath.exists()) {
            return State.DOES_NOT_EXIST;
        }
        if (dbPath.length() == 0) {
            // SQLite treats an empty file as an empty plain database
            return State.UNENCRYPTED;
        }
        byte[] header = new byte[SQLITE_HEADER.length];
        try (InputStream in = new FileInputStream(dbPath)) {
            int read = 0;
            while (read < header.length) {
                int n = in.read(header, read, header.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            if (read < header.length) {
                return State.ENCRYPTED;
            }
        } catch (IOException e) {
            return State.ENCRYPTED;
        }
        return Arrays.equals(header, SQLITE_HEADER) ? State.UNENCRYPTED : State.ENCRYPTED;
    }

    /** Encrypts the plain database at {@code dbPath} with {@code passphrase}: throws here, the plain file stays. */
    public static void encrypt(Context context, File dbPath, byte[] passphrase) throws IOException {
        throw new IOException("SQLCipher is not available on this host: " + dbPath + " stays unencrypted");
    }

    /** Decrypts the SQLCipher database at {@code dbPath} with {@code passphrase}: throws here, the file stays. */
    public static void decrypt(Context context, File dbPath, byte[] passphrase) throws IOException {
        throw new IOException("SQLCipher is not available on this host: cannot decrypt " + dbPath);
    }
}
