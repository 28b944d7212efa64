/*
 * Lists profile group keys; GroupViewFactory compares a group's key with MAIN_INFO's to choose the
 * bare layout.
 */
package app.userprofile.viewfactory

enum class ProfileSection(val key: String) {
    MAIN_INFO("main_info"),
    PROFILE_FIELDS("profile_fields"),
    PROFILE_DETAILS("profile_details"),
    CONTACT_INFO("contact_info"),
    LOCATION("location"),
    ORGANIZATION("organization"),
    JOB_DETAILS("job_details"),
    SETTINGS("settings"),
    ADVANCED_CONTROLS("advanced_controls"),
    WORK_INFO("work_info"),
    LINK("link")
}
