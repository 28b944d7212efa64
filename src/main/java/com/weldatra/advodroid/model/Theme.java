/*
 * Holds a program's visual theme as parsed by Gson: image URLs for the logo, icon, program header,
 * side menu and two wallpapers, plus three color strings. Program reads it through its image
 * getters. Those fall back to an empty string only when the whole theme is missing, so a null
 * field here still reaches callers as null. Every field has a getter, but programHeaderImageUrl
 * and themeColor have no setter, so they keep their parsed values.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Theme {
    @SerializedName("logo_image_url")
    @Expose
    private String logoImageUrl;
    @SerializedName("icon_image_url")
    @Expose
    private String iconImage;
    @SerializedName("program_header_image_url")
    @Expose
    private String programHeaderImageUrl;
    /**
     * Read from side_menu_header_image_url; Program.getNavMenuUrl returns it.
     */
    @SerializedName("side_menu_header_image_url")
    @Expose
    private String sideMenuImageUrl;
    @SerializedName("wallpaper_image_url")
    @Expose
    private String wallpaperImageUrl;
    /**
     * The field name has a lowercase "w", but the getter and setter spell it
     * getBlurredWallpaperImageUrl and setBlurredWallpaperImageUrl.
     */
    @SerializedName("blurred_wallpaper_image_url")
    @Expose
    private String blurredwallpaperImageUrl;
    /**
     * The colors stay as raw strings from the JSON; nothing here parses or validates them.
     */
    @SerializedName("primary_color")
    @Expose
    private String primaryColor;
    @SerializedName("secondary_color")
    @Expose
    private String secondaryColor;
    @SerializedName("theme_color")
    @Expose
    private String themeColor;

    /**
     * The no-argument constructor lets Gson create an instance before setting the fields by
     * reflection.
     */
    public Theme() {
    }

    public String getBlurredWallpaperImageUrl() {
        return blurredwallpaperImageUrl;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getProgramHeaderImageUrl() {
        return programHeaderImageUrl;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getSideMenuImageUrl() {
        return sideMenuImageUrl;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public String getWallpaperImageUrl() {
        return wallpaperImageUrl;
    }

    public void setBlurredWallpaperImageUrl(String blurredwallpaperImageUrl) {
        this.blurredwallpaperImageUrl = blurredwallpaperImageUrl;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setSideMenuImageUrl(String sideMenuImageUrl) {
        this.sideMenuImageUrl = sideMenuImageUrl;
    }

    public void setWallpaperImageUrl(String wallpaperImageUrl) {
        this.wallpaperImageUrl = wallpaperImageUrl;
    }
}
