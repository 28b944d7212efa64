/*
 * Lists field type strings; getViewByType matches EditViewModel.type against these keys.
 */
package app.userprofile.viewfactory

enum class ProfileFieldType(val key: String) {
    TEXT("text"),
    TELEPHONE("tel"),
    EMAIL("email"),
    DATE("date"),
    TEXT_AREA("textArea"),
    SELECT("select"),
    SWITCHER("boolean"),
    PRONOUNS("pronouns")
}
