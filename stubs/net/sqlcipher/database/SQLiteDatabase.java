// Stand-in for SQLCipher (net.zetetic:android-database-sqlcipher): the registry serves it, but its native library
// cannot load on a desktop JVM (Robolectric, this project's host). Only the passphrase helper the app calls.
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class SQLiteDatabase {
  private SQLiteDatabase() {}

  /** The passphrase as UTF-8 bytes. */
  public static byte[] getBytes(char[] passphrase) {
    ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(passphrase));
    return Arrays.copyOf(encoded.array(), encoded.limit());
  }
}
