package app.feature;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.submitcontent.SubmissionType;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import logging.Logger;
import text.StringUtils;

/**
 * File helpers: copies of picked content (content:// URIs) into app files for upload, deleting
 * those copies, sizes, and reading/copying files.
 */
public class FileUtils {

    /** Folder (under the app's files) that holds the copies of picked content until they are uploaded. */
    private static final String UPLOADS_DIR = "uploads";

    private static final int BUFFER_SIZE = 8192;

    /** Deletes the scratch files of earlier runs: the app's cache folder. */
    public static void cleanUp() {
        File cacheDir = WeldaTraApplication.getInstance().getCacheDir();
        File[] files = cacheDir != null ? cacheDir.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            Logger.d(e);
        }
    }

    /** Copies {@code source} to {@code target}, replacing it. */
    public static void copy(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            copy(in, target);
        }
    }

    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /** Deletes the file of a file path or file:// URI string. */
    public static boolean deleteFile(String path) {
        return deleteFile(getFile(path));
    }

    public static boolean deleteFile(Uri uri) {
        return deleteFile(getFile(uri));
    }

    /** Deletes the files of the paths (file paths or file:// URI strings). */
    public static void deleteFiles(List<String> paths) {
        if (paths == null) return;
        for (String path : paths) {
            deleteFile(path);
        }
    }

    /** Same as {@link #getFileFromUri(Uri)}. */
    public static File fileFromUri(Uri uri) {
        return getFileFromUri(uri);
    }

    /**
     * The local file of a picked item: a file:// URI is the file itself; a content:// URI is copied into
     * the uploads folder. Null when the content cannot be read.
     */
    public static File getFileFromUri(Uri uri) {
        if (uri == null) return null;
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return getFile(uri);
        }
        return copyContent(WeldaTraApplication.getInstance(), uri);
    }

    private static File copyContent(Context context, Uri uri) {
        File dir = new File(context.getFilesDir(), UPLOADS_DIR);
        if (!dir.exists()) dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + "_" + getDisplayName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            copy(in, target);
            return target;
        } catch (IOException | SecurityException e) {
            Logger.error(e);
            deleteFile(target);
            return null;
        }
    }

    private static String getDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && StringUtils.isNotEmpty(cursor.getString(0))) {
                return cursor.getString(0).replace(File.separatorChar, '_');
            }
        } catch (RuntimeException e) {
            Logger.error(e);
        }
        return String.valueOf(uri.getLastPathSegment()).replace(File.separatorChar, '_');
    }

    /** "12.3 MB" style size. */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        int unit = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.getDefault(), "%.1f %sB", bytes / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }

    /** The folder for files made for a submission of the type, e.g. trimmed videos; created when missing. */
    public static File getDirectory(Context context, SubmissionType type) {
        File root = context.getExternalFilesDir(null);
        if (root == null) root = context.getFilesDir();
        File dir = new File(root, type.name().toLowerCase(Locale.ROOT));
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** The file of a file path or file:// URI string. */
    public static File getFile(String path) {
        String filePath = getFilePath(path);
        return StringUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    /** The file of a file:// URI (or a URI whose path is a local file). */
    public static File getFile(Uri uri) {
        if (uri == null || StringUtils.isEmpty(uri.getPath())) return null;
        return new File(uri.getPath());
    }

    /** The file path of a file path or file:// URI string. */
    public static String getFilePath(String path) {
        if (StringUtils.isEmpty(path)) return path;
        Uri uri = Uri.parse(path);
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : path;
    }

    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    /** The file's bytes; empty when it cannot be read (logged). */
    public static byte[] readBytes(File file) {
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += read;
            }
            return bytes;
        } catch (IOException e) {
            Logger.error(e);
            return new byte[0];
        }
    }

    /** The text of a file in the app's assets; null when it cannot be read (logged). */
    public static String readFileContent(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.error(e);
            return null;
        }
    }

    /** Moves {@code source} over {@code target}. */
    public static boolean replace(File source, File target) {
        if (source == null || !source.exists()) return false;
        deleteFile(target);
        if (source.renameTo(target)) return true;
        try {
            copy(source, target);
            return source.delete();
        } catch (IOException e) {
            Logger.error(e);
            return false;
        }
    }

    /** A file:// URI for a picked item; content:// URIs are copied (see {@link #getFileFromUri(Uri)}). */
    public static Uri resolveUri(Uri uri, Context context) {
        if (uri == null || !ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return uri;
        File file = copyContent(context != null ? context : WeldaTraApplication.getInstance(), uri);
        return file != null ? Uri.fromFile(file) : uri;
    }
}
