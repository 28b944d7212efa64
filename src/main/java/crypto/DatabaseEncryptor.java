package crypto;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Tells whether the app database file is encrypted, and converts it between plain and encrypted.
 *
 * <p>The state is read from the file header: a plain SQLite file starts with {@code "SQLite format 3\0"},
 * an SQLCipher file with random bytes.
 *
 * <p>On this host SQLCipher is a stand-in ({@code net.sqlcipher.database}): its native library is not there
 * and the database is opened by the framework's SQLite, unencrypted. So {@link #encrypt} cannot encrypt: it
 * throws and leaves the plain file as it is, still usable by the framework SQLite; {@link #decrypt} cannot
 * read an SQLCipher file either and throws, leaving the file untouched. Neither pretends to have done the
 * conversion.
 */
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

    /**
     * Encrypts the plain database at {@code dbPath} with {@code passphrase}. On this host (SQLCipher stand-in)
     * this is not possible: throws, and the plain database stays in place.
     */
    public static void encrypt(Context context, File dbPath, byte[] passphrase) throws IOException {
        throw new IOException("SQLCipher is not available on this host: " + dbPath + " stays unencrypted");
    }

    /**
     * Decrypts the SQLCipher database at {@code dbPath} with {@code passphrase} into a plain one. On this host
     * (SQLCipher stand-in) this is not possible: throws, and the file is left untouched.
     */
    public static void decrypt(Context context, File dbPath, byte[] passphrase) throws IOException {
        throw new IOException("SQLCipher is not available on this host: cannot decrypt " + dbPath);
    }
}
