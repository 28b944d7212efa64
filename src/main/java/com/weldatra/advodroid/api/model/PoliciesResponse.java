package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PoliciesResponse {

    @SerializedName("privacy")
    @Expose
    private String privacy;
    @SerializedName("privacy_format")
    @Expose
    private String privacyFormat;
    @SerializedName("privacy_link")
    @Expose
    private String privacyLink;
    @SerializedName("terms")
    @Expose
    private String terms;
    @SerializedName("terms_format")
    @Expose
    private String termsFormat;
    @SerializedName("terms_link")
    @Expose
    private String termsLink;

    public String getPrivacy() {
        return privacy;
    }

    public String getPrivacyFormat() {
        return privacyFormat;
    }

    public String getPrivacyLink() {
        return privacyLink;
    }

    public String getTerms() {
        return terms;
    }

    public String getTermsFormat() {
        return termsFormat;
    }

    public String getTermsLink() {
        return termsLink;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setPrivacyFormat(String privacyFormat) {
        this.privacyFormat = privacyFormat;
    }

    public void setPrivacyLink(String privacyLink) {
        this.privacyLink = privacyLink;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setTermsFormat(String termsFormat) {
        this.termsFormat = termsFormat;
    }

    public void setTermsLink(String termsLink) {
        this.termsLink = termsLink;
    }

}
