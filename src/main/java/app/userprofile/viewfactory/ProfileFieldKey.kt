/*
 * Names six profile fields, each paired with a string key.
 */
package app.userprofile.viewfactory

enum class ProfileFieldKey(val key: String) {
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    BIRTHDATE("birthdate"),
    PRONOUNS("pronouns"),
    DISPLAY_NAME("display_name"),
    JOB_TITLE("job_title")
}
