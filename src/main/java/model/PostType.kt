/*
 * Lists post kinds; each constructor string is only a parameter and is not kept as a property.
 */
package model

enum class PostType(value: String) {
    UNKNOWN("unknown"),
    SUBMIT("submit"),
    PUBLISH("publish"),
    DRAFT("draft"),
    ARCHIVE("archive"),
    SHARE("share"),
    COMMENT("comment"),
    TRANSLATE("translate");
}
