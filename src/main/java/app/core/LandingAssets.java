/*
 * Static helpers that read branding colors from the program data cache and build per-id folders
 * for program, poll and login assets under the app's external files directory. They also load
 * landing background images from those folders or copy them between them. Login backgrounds fall
 * back to bundled drawables when no file exists, while program backgrounds return null. Status bar
 * settings and assistant asset URLs are written to SessionStore rather than returned, so callers
 * read them back from there.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantAssets;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.cgdb.android.googleplay.R;

import app.feature.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import logging.Logger;

import text.StringUtils;

import app.util.ColorUtils;

public class LandingAssets {

    /**
     * Each color getter reads a raw value from the program data cache and passes it to
     * ColorUtils.resolveColor with R.color.grey as the fallback resource. CacheManager.instance
     * must be non-null by then, or the call throws NullPointerException.
     */
    public static int getTextColor(Context context) {
        String primaryColorValue = CacheManager.instance.getProgramDataCacheManager().getTextColorValue();
        return ColorUtils.resolveColor(primaryColorValue, R.color.grey, context);
    }

    public static int getDividerColor(Context context) {
        final String colorValue = CacheManager.instance.getProgramDataCacheManager().getDividerColorValue();
        return ColorUtils.resolveColor(colorValue, R.color.grey, context);
    }


    public static int getAccentColor(Context context) {
        final String colorValue = CacheManager.instance.getProgramDataCacheManager().getAccentColorValue();
        return ColorUtils.resolveColor(colorValue, R.color.grey, context);
    }

    public static int getPrimaryColor(Context context) {
        final String primaryColorValue = CacheManager.instance.getProgramDataCacheManager().getResolvePrimaryColor();
        return ColorUtils.resolveColor(primaryColorValue, R.color.grey, context);
    }

    public static int getSecondaryColor(Context context) {
        final String secondaryColorValue = CacheManager.instance.getProgramDataCacheManager().getResolveSecondaryColor();
        return ColorUtils.resolveColor(secondaryColorValue, R.color.grey, context);
    }

    public static void setStatusBarColor(int colorInt){
        SessionStore.saveStatusBarColor(colorInt);
    }

    /**
     * Joins folder and name with a forward slash, and a File appends as its path: folder /data/x
     * with name bg.png gives /data/x/bg.png.
     */
    public static String buildAssetPath(final String fileName, final File folder) {
        final StringBuilder str = new StringBuilder();
        str.append(folder);
        str.append("/");
        str.append(fileName);
        final String result = str.toString();
        str.setLength(0);
        return result;
    }

    /**
     * Only builds the path; nothing is created or checked on disk.
     */
    public static File getPollAssetFile(final Context context, final String fileName, final String programId) {
        final File pollAssetDir =  getPollAssetsDir(context, programId);
        return new File(pollAssetDir, fileName);
    }

    /**
     * When a file already exists at the path it is deleted and a new File for the same path is
     * returned. Otherwise the first File object is returned as is.
     */
    public static File resetPollAssetFile(final Context context, final String fileName, final String programId) {
        final File pollAssetDir =  getPollAssetsDir(context, programId);
        File outputFile = new File(pollAssetDir, fileName);

        if (outputFile.exists()) {
            outputFile.delete();
            outputFile = new File(pollAssetDir, fileName);
        }

        return outputFile;
    }

    /**
     * Layout is externalFilesDir/<id>/program_assets, and the poll and login folders use the same
     * id level. For id 42, program, poll and login assets therefore sit side by side under
     * externalFilesDir/42.
     */
    public static File getProgramAssetsDir(final Context context, final String programId) {
        return new File(context.getExternalFilesDir(null) + File.separator + programId + File.separator + "program_assets");
    }

    public static File getPollAssetsDir(final Context context, final String pollId) {
        return new File(context.getExternalFilesDir(null) + File.separator + pollId + File.separator + "poll_assets");
    }

    public static File getLoginAssetsDir(final Context context, final String organizationie) {
        return new File(context.getExternalFilesDir(null) + File.separator + organizationie + File.separator +  "login_assets");
    }

    public static File getLoginAssetFile(final Context context, final String fileName, final String organizationie) {
        return new File(getLoginAssetsDir(context, organizationie), fileName);
    }

    public static void deleteLoginAssets(final Context context, String organizationId) {
        FileUtils.delete(getLoginAssetsDir(context, organizationId));
    }

    public static void deletePollAssets(final Context context, String pollId) {
        FileUtils.delete(getPollAssetsDir(context, pollId));
    }
    /**
     * Removes the program folder, then the poll folder under the same id, leaving login_assets for
     * that id in place.
     */
    public static void deleteAllAssets(final Context context, String programId){
        FileUtils.delete(getProgramAssetsDir(context, programId));
        deletePollAssets(context, programId);

    }

    /**
     * A light background gives a white status bar and stores true; a dark one gives black and
     * stores false. Any exception, including one from converting the drawable, is logged and falls
     * back to white and true.
     */
    public static void updateStatusBarFromDrawable(Context context, Drawable backgroundDrawable) {
        try {
            (new BitmapFactory.Options()).inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = ColorUtils.toBitmap(backgroundDrawable);
            boolean isLight = ColorUtils.isLight(bitmap, 250, 250);
            setStatusBarColor(isLight ? Color.WHITE : Color.BLACK);
            SessionStore.saveStatusBarDark(isLight);
        } catch (Exception e) {
            Logger.error(e);
            setStatusBarColor(Color.WHITE);
            SessionStore.saveStatusBarDark(true);
        }
    }

    /**
     * Copies login backgrounds into the program folder as program backgrounds, with organizationId
     * naming both folders. For each image the login folder is tried first; if that file is
     * missing, a file with the login name inside the program folder is used instead. Example: with
     * only program_assets/login_landing_bg.png present, it is copied to
     * program_assets/program_landing_bg.png.
     */
    public static void copyLandingAssets(Context context, String organizationId) {
        final File loginBg = new File(buildAssetPath(getLoginBackgroundFileName(), getLoginAssetsDir(context, organizationId)));
        final File loginBlurredBg = new File(buildAssetPath(getLoginBlurredFileName(), getLoginAssetsDir(context, organizationId)));

        final File loginBgNew = !loginBg.exists() ? new File(buildAssetPath(getLoginBackgroundFileName(), getProgramAssetsDir(context, organizationId))) : loginBg;
        final File loginBlurredBgNew = !loginBlurredBg.exists() ? new File(buildAssetPath(getLoginBlurredFileName(), getProgramAssetsDir(context, organizationId))) : loginBlurredBg;

        final File programBg = new File(buildAssetPath(getProgramBackgroundFileName(), getProgramAssetsDir(context, organizationId)));
        final File programBlurredBg = new File(buildAssetPath(getProgramBlurredFileName(), getProgramAssetsDir(context, organizationId)));

        // Both targets share the program_assets parent, so creating it once lets both copies write
        // there.
        if (!programBg.getParentFile().exists()) {
            programBg.getParentFile().mkdirs();
        }

        // A source that still doesn't exist is skipped. An IOException from either copy is caught
        // and dropped, so the second copy still runs and the method reports nothing to its caller.
        if (loginBgNew.exists()){
            try {
                FileUtils.copy(loginBgNew, programBg);
            } catch (IOException e){ }
        }
        if (loginBlurredBgNew.exists()){
            try {
                FileUtils.copy(loginBlurredBgNew, programBlurredBg);
            } catch (IOException e){ }
        }

    }

    /**
     * Falls back to the bundled login_background drawable when no downloaded file exists, so a
     * missing file never leads to a null result here.
     */
    public static Drawable getLoginLandingBackground(Context context, String organizationId) {
        File loginBg = new File(buildAssetPath(getLoginBackgroundFileName(), getLoginAssetsDir(context, organizationId)));
        if (loginBg.exists()) {
            return Drawable.createFromPath(loginBg.getAbsolutePath());
        }
        return androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.login_background, context.getTheme());
    }

    /**
     * Unlike the login variant, this returns null when the file is missing, so callers must handle
     * null.
     */
    public static Drawable getProgramLandingBackground(Context context, String organizationId) {
        File programBg = new File(buildAssetPath(getProgramBackgroundFileName(),getProgramAssetsDir(context, organizationId)));
        Drawable drawable = programBg.exists() ? Drawable.createFromPath(programBg.getAbsolutePath()) : null;
        Logger.debug("Program drawable exists == %s", programBg.exists());
        return drawable;
    }

    public static File getExternalFile(final Context context, final String fileName) {
        return new File(context.getExternalFilesDir(null) + File.separator + fileName);
    }

    /**
     * Only the assistant_avatar and assistant_command_prompt_label names are acted on, each saving
     * its URL to SessionStore; other names are skipped. A repeated name triggers another save with
     * the later URL, and a null list throws NullPointerException.
     */
    public static void applyAssistantAssets(List<AssistantAssets> assetsList) {
        for (AssistantAssets asset : assetsList) {
            if (StringUtils.isEqual(asset.assetName, "assistant_avatar")) {
                SessionStore.saveAvatarUrl(asset.assetUrl);
            } else if (StringUtils.isEqual(asset.assetName, "assistant_command_prompt_label")) {
                SessionStore.savePromptLabelUrl(asset.assetUrl);
            }
        }
    }

    /**
     * Deletes each entry inside the external files root but not the root itself. A null root or a
     * null listing leaves everything untouched.
     */
    public static void clearExternalFilesDir() {
        File rootFolder = WeldaTraApplication.getInstance().getExternalFilesDir(null);
        if (rootFolder != null) {
            File[] files = rootFolder.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    FileUtils.delete(file);
                }
            }
        }
    }

    public static void deleteExternalFile(String fileName) {
        FileUtils.delete(new File(WeldaTraApplication.getInstance().getExternalFilesDir(null) + File.separator + fileName));
    }

    /**
     * These four file names are shared by the loaders and the copier, so renaming one makes files
     * saved under the old name invisible to them.
     */
    public static String getProgramBlurredFileName() {
        return "program_landing_blurred_bg.png";
    }

    public static String getProgramBackgroundFileName() {
        return "program_landing_bg.png";
    }

    public static String getLoginBlurredFileName() {
        return "login_landing_blurred_bg.png";
    }

    public static String getLoginBackgroundFileName() {
        return "login_landing_bg.png";
    }

    /**
     * Same fallback rule as getLoginLandingBackground, with brand_blurred_bg as the bundled image.
     */
    public static Drawable getLoginBlurredBackground(Context context, String organizationId) {
        File loginBgBlurred = new File(buildAssetPath(getLoginBlurredFileName(), getLoginAssetsDir(context, organizationId)));
        if (loginBgBlurred.exists()) {
            return Drawable.createFromPath(loginBgBlurred.getAbsolutePath());
        }
        return androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.brand_blurred_bg, context.getTheme());
    }

    /**
     * Returns null when the blurred program image is missing.
     */
    public static Drawable getProgramBlurredBackground(Context context, String programId) {
        File programBgBlurred = new File(buildAssetPath(getProgramBlurredFileName(), getProgramAssetsDir(context, programId)));
        Drawable drawable = programBgBlurred.exists() ? Drawable.createFromPath(programBgBlurred.getAbsolutePath()) : null;
        Logger.debug("Blurred drawable exists == %s", programBgBlurred.exists());
        return drawable;
    }
}
