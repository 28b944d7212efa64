/*
 * Classifies authentication links by the path substrings they contain and extracts the token for
 * each kind. parseAuthType chooses the type, and each extract method splits the url on that kind's
 * marker and returns the text after it, cut at a query or slash. An empty string is returned
 * whenever the url is null or empty or the split does not produce exactly two parts.
 */
package auth;

import org.apache.commons.lang3.StringUtils;

public class AuthUrlParser {



    public enum AuthPathType{
        UNKNOWN,
        EMAIL_CONFIRMATION,
        PASSWORD_RESET,
        PASSWORD_UPDATE,
        INVITES

    }




    /*
     * Parse the type from an auth url
     * for example: /ease_of_access/email_confirmations/[token]
     */
    public static AuthPathType parseAuthType(String url)  {
        // Checks run in order and the first match wins, so a url containing both the email
        // confirmation path and "/invites/" is EMAIL_CONFIRMATION; a null or empty url stays
        // UNKNOWN.
        AuthPathType type = AuthPathType.UNKNOWN;
        if(StringUtils.isNotEmpty(url)){
            if(StringUtils.contains(url, "/ease_of_access/email_confirmations/")){
                type = AuthPathType.EMAIL_CONFIRMATION;
            }else if(StringUtils.contains(url, "password_resets/")){
                type = AuthPathType.PASSWORD_RESET;
            }else if(StringUtils.contains(url, "update_password")){
                type = AuthPathType.PASSWORD_UPDATE;
            }else if(StringUtils.contains(url, "/invites/")){
                type = AuthPathType.INVITES;
            }
        }
        return type;
    }


    /*
     * Parse in the token from a url: /ease_of_access/email_confirmations/[token]
     */
    public static String extractEmailConfirmationToken(String url)  {
        String result = "";
        if(StringUtils.isNotEmpty(url)){
            String[] parts = StringUtils.splitByWholeSeparator(url, "/ease_of_access/email_confirmations/");
            // Exactly two parts means the marker appears once with text after it; if the marker is
            // repeated, or ends the url, the result stays empty.
            if(parts.length == 2){
                result = StringUtils.split(parts[1], "?")[0];
            }
        }
        return result;
    }

    /*
     * Parse in the token from a url: /invites/[token]?[..]
     */
    public static String extractInviteToken(String url)  {
        String result = "";
        if(StringUtils.isNotEmpty(url)){
            String[] parts = StringUtils.splitByWholeSeparator(url, "/invites/");
            if(parts.length == 2){
                String[] tokenParts = StringUtils.split(parts[1], "?");
                // The guard covers text after the marker that is made only of "?" characters,
                // which split turns into an empty array.
                if(tokenParts.length > 0){
                    result = tokenParts[0];
                }
            }
        }
        return result;
    }



    /*
     * Parse in the token from a url: password_resets/[token]/[..]
     */
    public static String extractPasswordResetToken(String url)  {
        String result = "";
        if(StringUtils.isNotEmpty(url)){
            String[] parts = StringUtils.splitByWholeSeparator(url, "password_resets/");
            if(parts.length == 2){
                result = StringUtils.split(parts[1], "/")[0];
            }
        }
        return result;
    }
}
