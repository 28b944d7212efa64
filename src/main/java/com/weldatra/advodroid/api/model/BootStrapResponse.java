/*
 * Gson model of the bootstrap reply, wrapping a MobileApp section with the multitenant flag,
 * privacy policy url, verification key and bifrost url.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BootStrapResponse {


    @SerializedName("mobile_app")
    @Expose
    public MobileApp mobileApp;

    /**
     * Creates the MobileApp bound to this instance, since MobileApp is a non-static inner class
     * and needs an enclosing object; both urls stay null.
     */
    public BootStrapResponse(boolean isMultitenant , String validationToken) {
        this.mobileApp = new MobileApp(isMultitenant,validationToken);
    }

    public MobileApp getMobileApp() {
        return mobileApp;
    }


    public void setMobileApp(MobileApp mobileApp) {
        this.mobileApp = mobileApp;
    }

    public class MobileApp {

        @SerializedName("is_multitenant")
        @Expose
        public boolean isMultitenant;
        @SerializedName("privacy_policy_url")
        public String privacyPolicyUrl;

        @SerializedName("mobile_app_verification_key")
        public String validationToken;

        @SerializedName("bifrost_url")
        public String bifrostUrl;

        public MobileApp(boolean isMultitenant , String validationToken) {
            this.isMultitenant = isMultitenant;
            this.validationToken = validationToken;
        }

        public boolean getIsMultitenant() {
            return isMultitenant;
        }

        public void setIsMultitenant(boolean isMultitenant) {
            this.isMultitenant = isMultitenant;
        }
    }
}
