/*
 * Holds one program's settings as parsed from JSON by Gson. Each field's @SerializedName gives its
 * key, so a key missing from the payload leaves the Java default of false, 0 or null. Most
 * accessors return a field unchanged. The wallpaper, blurred wallpaper, icon and nav menu getters
 * reach into the nested Theme and return an empty string when no theme was sent. getIdentifier
 * builds a combined key from id and slug. Several fields have Java names that differ from their
 * JSON keys, so search by the key when tracing a value from the server.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Program {

    /**
     * Together with slug, id forms the string that getIdentifier returns.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives: a String, a Double for a number, a
     * map or list for an object or array, or null. Callers must check the type before using it.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("is_custom_domain")
    @Expose
    private boolean isCustomDomain;
    @SerializedName("org_slug")
    @Expose
    private String orgSlug;
    @SerializedName("root_url")
    @Expose
    private String rootUrl;
    @SerializedName("root_path")
    @Expose
    private String rootPath;
    /**
     * Also typed Object, so it holds a String only when the JSON value is a string.
     */
    @SerializedName("hero_image_url")
    @Expose
    private Object heroImageUrl;
    @SerializedName("experience_url")
    @Expose
    private String experienceUrl;
    @SerializedName("server_base_url")
    @Expose
    private String serverBaseUrl;
    /**
     * The Java name drops "server" from the key sega_server_base_url; getSegaBaseUrl returns it.
     */
    @SerializedName("sega_server_base_url")
    @Expose
    private String segaBaseUrl;
    /**
     * Read from assistant_server_base_url and returned by getAssistantServerUrl.
     */
    @SerializedName("assistant_server_base_url")
    @Expose
    private String assistantServerUrl;
    @SerializedName("twig_redirect_url")
    @Expose
    private String twigRedirectUrl;
    @SerializedName("allow_public_feed_access")
    @Expose
    private boolean allowPublicFeedAccess;
    @SerializedName("content_viewed_enabled")
    @Expose
    private boolean contentViewedEnabled;
    @SerializedName("allow_guest_access")
    @Expose
    private boolean allowGuestAccess;
    @SerializedName("resources_enabled")
    @Expose
    private boolean resourcesEnabled;
    @SerializedName("auto_publish_submitted_content")
    @Expose
    private boolean autoPublishSubmittedContent;
    @SerializedName("commenting_enabled")
    @Expose
    private boolean commentingEnabled;
    /**
     * Read from commenting_default_enabled and kept apart from commenting_enabled. Nothing in this
     * class links the two flags: isCommentingOnDefault and isCommentingEnabled each return their
     * own.
     */
    @SerializedName("commenting_default_enabled")
    @Expose
    private boolean commentingOnDefault;
    @SerializedName("enable_weldatra_support")
    @Expose
    private boolean enableWeldatraSupport;
    @SerializedName("native_login")
    @Expose
    private boolean nativeLogin;
    @SerializedName("allow_mobile_content_submission")
    @Expose
    private boolean allowMobileContentSubmission;
    @SerializedName("biometric_login_enabled")
    @Expose
    private boolean biometricLoginEnabled;
    /**
     * Read from default_content_channel_id, despite the Java name.
     */
    @SerializedName("default_content_channel_id")
    @Expose
    private String defaultSolsaRelId;
    /**
     * Held as a long so a byte limit above 2,147,483,647 (about 2 GiB) still fits. A missing key
     * gives 0.
     */
    @SerializedName("max_video_upload_size_in_bytes")
    @Expose
    private long maxVideoUploadSizeInBytes;
    @SerializedName("content_sharing_enabled")
    @Expose
    private boolean contentSharingEnabled;
    @SerializedName("image_effects_enabled")
    @Expose
    private boolean imageEffectsEnabled;
    @SerializedName("qr_code_image_url")
    @Expose
    private String qrCodeImageUrl;
    @SerializedName("logo_image_url")
    @Expose
    private String logoImageUrl;
    /**
     * Read from email_preference_url, and exposed through getEmailPreferenceUrl and
     * setEmailPreferenceUrl rather than a name matching the field.
     */
    @SerializedName("email_preference_url")
    @Expose
    private String emailPrefsUrl;
    @SerializedName("profile_edit_name_enabled")
    @Expose
    private boolean profileEditNameEnabled;
    /**
     * An int, so a missing key gives 0 rather than null.
     */
    @SerializedName("brand_id")
    @Expose
    private int brandId;
    @SerializedName("brand_name")
    @Expose
    private String brandName;

    @SerializedName("content_translations_enabled")
    @Expose
    private boolean contentTranslationEnabled;

    /**
     * Null when the key is absent. getHiddenProfileFields returns this same list object, so a
     * caller that modifies it changes this program's state.
     */
    @SerializedName("hidden_profile_values")
    private List<String> hiddenProfileFields;

    @SerializedName("hide_program_name_on_login")
    @Expose
    private boolean hideProgramNameOnLogin;

    @SerializedName("gdpr_compliance_enabled")
    @Expose
    private boolean gdprComplianceEnabled;

    /**
     * Read from gdpr_compliance_contacts and returned by getGDPRContacts. It is null when the key
     * is absent.
     */
    @SerializedName("gdpr_compliance_contacts")
    private List<String> gdprContacts;

    /**
     * Null when the key is absent; getNoteCardColors returns the list itself.
     */
    @SerializedName("note_card_colors")
    private List<String> noteCardColors;

    /**
     * Null when the payload has no theme. The four theme-backed image getters check for that case.
     */
    @SerializedName("theme")
    @Expose
    private Theme theme;

    public boolean getAllowGuestAccess() {
        return allowGuestAccess;
    }

    public boolean getAllowMobileContentSubmission() {
        return allowMobileContentSubmission;
    }

    public boolean getAllowPublicFeedAccess() {
        return allowPublicFeedAccess;
    }

    public String getAssistantServerUrl() {
        return assistantServerUrl;
    }

    public boolean getAutoPublishSubmittedContent() {
        return autoPublishSubmittedContent;
    }

    public boolean getBiometricLoginEnabled() {
        return biometricLoginEnabled;
    }

    /**
     * The "" fallback covers only a missing Theme. A present Theme with no blurred wallpaper URL
     * still returns null from here.
     */
    public String getBlurredWallPaperImageUrl() {
         if(theme != null) {
             return theme.getBlurredWallpaperImageUrl();
         }
         return "";
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean getContentViewedEnabled() {
        return contentViewedEnabled;
    }

    public String getDefaultSolsaRelId() {
        return defaultSolsaRelId;
    }

    public Object getDescription() {
        return description;
    }

    public String getEmailPreferenceUrl() {
        return emailPrefsUrl;
    }

    public boolean getEnableWeldatraSupport() {
        return enableWeldatraSupport;
    }

    public String getExperienceUrl() {
        return experienceUrl;
    }

    public List<String> getGDPRContacts() {
        return gdprContacts;
    }

    public boolean getGdprComplianceEnabled() {
        return gdprComplianceEnabled;
    }

    public Object getHeroImageUrl() {
        return heroImageUrl;
    }

    public List<String> getHiddenProfileFields() {
        return hiddenProfileFields;
    }

    public boolean getHideProgramNameOnLogin() {
        return hideProgramNameOnLogin;
    }

    /**
     * Reads Theme.iconImage, parsed from icon_image_url, with the same "" fallback when theme is
     * null.
     */
    public String getIconImageUrl() {
        if(theme != null){
            return theme.getIconImage();
        }

        return "";
    }

    public String getId() {
        return id;
    }

    public String getIdentifier() {
        // Plain concatenation with no separator. For example, id "12" and slug "demo" give
        // "12demo", and a null id gives "nulldemo", because Java writes null as the text "null".
        return this.id + this.slug;
    }

    public boolean getImageEffectsEnabled() {
        return imageEffectsEnabled;
    }

    public boolean getIsCustomDomain() {
        return isCustomDomain;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public long getMaxVideoUploadSizeInBytes() {
        return maxVideoUploadSizeInBytes;
    }

    public String getName() {
        return name;
    }

    /**
     * Name of the organisation (brand) the program belongs to.
     */
    public String getOrgName() {
        // Returns the same brandName field as getBrandName.
        return brandName;
    }

    public String getProgramName() {
        // Returns the same name field as getName.
        return name;
    }

    public boolean getNativeLogin() {
        return nativeLogin;
    }

    public String getNavMenuUrl() {
        // The nav menu image is Theme.sideMenuImageUrl, parsed from side_menu_header_image_url. It
        // gets the same "" fallback when theme is null.
        if(theme != null){
            return theme.getSideMenuImageUrl();
        }
        return "";
    }

    public List<String> getNoteCardColors() {
        return noteCardColors;
    }

    public String getOrgSlug() {
        return orgSlug;
    }

    public String getQrCodeImageUrl() {
        return qrCodeImageUrl;
    }

    public String getRootPath() {
        return rootPath;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public String getSegaBaseUrl() {
        return segaBaseUrl;
    }

    public String getServerBaseUrl() {
        return serverBaseUrl;
    }

    public String getSlug() {
        return slug;
    }

    public Theme getTheme() {
        return theme;
    }

    public String getTwigRedirectUrl() {
        return twigRedirectUrl;
    }

    public String getWallpaperImageUrl() {
        // Returns "" when theme is null, but whatever Theme holds, null included, when a theme is
        // present.
        if(theme != null)
            return theme.getWallpaperImageUrl() ;

        return "";
    }

    public boolean isCommentingEnabled() {
        return commentingEnabled;
    }

    public boolean isCommentingOnDefault() {
        return commentingOnDefault;
    }

    public boolean isContentSharingEnabled() {
        return contentSharingEnabled;
    }

    public boolean isContentTranslationEnabled() {
        return contentTranslationEnabled;
    }

    public boolean isProfileEditNameEnabled() {
        return profileEditNameEnabled;
    }

    public boolean isResourcesEnabled() {
        return resourcesEnabled;
    }

    public void setAllowGuestAccess(boolean allowGuestAccess) {
        this.allowGuestAccess = allowGuestAccess;
    }

    public void setAllowMobileContentSubmission(boolean allowMobileContentSubmission) {
        this.allowMobileContentSubmission = allowMobileContentSubmission;
    }

    public void setAllowPublicFeedAccess(boolean allowPublicFeedAccess) {
        this.allowPublicFeedAccess = allowPublicFeedAccess;
    }

    public void setAutoPublishSubmittedContent(boolean autoPublishSubmittedContent) {
        this.autoPublishSubmittedContent = autoPublishSubmittedContent;
    }

    public void setBiometricLoginEnabled(boolean biometricLoginEnabled) {
        this.biometricLoginEnabled = biometricLoginEnabled;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setContentViewedEnabled(boolean contentViewedEnabled) {
        this.contentViewedEnabled = contentViewedEnabled;
    }

    public void setDefaultSolsaRelId(String defaultSolsaRelId) {
        this.defaultSolsaRelId = defaultSolsaRelId;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setEmailPreferenceUrl(String emailPrefsUrl) {
        this.emailPrefsUrl = emailPrefsUrl;
    }

    public void setGdprComplianceEnabled(boolean gdprComplianceEnabled) {
        this.gdprComplianceEnabled = gdprComplianceEnabled;
    }

    public void setHeroImageUrl(Object heroImageUrl) {
        this.heroImageUrl = heroImageUrl;
    }

    public void setHiddenProfileFields(List<String> hiddenProfileFields) {
        this.hiddenProfileFields = hiddenProfileFields;
    }

    public void setHideProgramNameOnLogin(boolean hideProgramNameOnLogin) {
        this.hideProgramNameOnLogin = hideProgramNameOnLogin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public void setMaxVideoUploadSizeInBytes(long maxVideoUploadSizeInBytes) {
        this.maxVideoUploadSizeInBytes = maxVideoUploadSizeInBytes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativeLogin(boolean nativeLogin) {
        this.nativeLogin = nativeLogin;
    }

    public void setProfileEditNameEnabled(boolean profileEditNameEnabled) {
        this.profileEditNameEnabled = profileEditNameEnabled;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTheme(Theme theme) {
        // Setting null makes the four theme-backed image getters return "".
        this.theme = theme;
    }
}
