/*
 * Lists the four client platform kinds as fixed enum constants.
 */
package platform

enum class Platform {
    ANDROID,
    BROWSER,
    REACT_NATIVE,
    FLUTTER;
}
