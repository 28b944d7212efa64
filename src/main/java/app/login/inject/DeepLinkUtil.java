/*
 * Pulls organisation and program slugs out of deep-link URIs and checks whether a URI's host
 * belongs to a program's custom domain. Both slug getters use splitPathSegments, which cuts the
 * normalized path before a known route marker and splits that prefix on slashes; when this yields
 * nothing usable they fall back to query parameters.
 */
package app.login.inject;

import android.net.Uri;

import app.route.Route;

import com.weldatra.advodroid.model.Program;

import org.apache.commons.lang3.StringUtils;

public class DeepLinkUtil {
    /**
     * True only when the program is flagged as custom-domain and the URI host appears, ignoring
     * case, inside its experience or redirect URL.
     */
    public static boolean isCustomDomainUri(Program program, Uri uri) {
        if (program.getIsCustomDomain()
                && (StringUtils.containsIgnoreCase(program.getExperienceUrl(), uri.getHost())
                || StringUtils.containsIgnoreCase(program.getTwigRedirectUrl(), uri.getHost()))) {
            return true;
        }
        return false;
    }

    public static String getOrgSlug(Uri uri ) {
        String orgSlug = "";
        if (uri != null) {
            String[] pathSegments = splitPathSegments(uri);
            // Needs two or more segments, since a lone segment is read as the program slug; prefix
            // "/acme/spring/" splits to [acme, spring], giving acme.
            if ((pathSegments != null) && (pathSegments.length > 1) && (StringUtils.isNotEmpty(pathSegments[0]))) {
                orgSlug = pathSegments[0];
            }

            if (StringUtils.isEmpty(orgSlug)) {
                // getQueryParameter returns null when the parameter is absent, so callers can
                // receive null rather than an empty string.
                orgSlug = uri.getQueryParameter("org_slug");
            }
        }
        return orgSlug;
    }

    public static String getProgramSlug(Uri uri ) {
        String programSlug = "";
        if (uri != null) {
            String[] pathSegments = splitPathSegments(uri);
            if (pathSegments != null) {
                if ((pathSegments.length > 1) && (StringUtils.isNotEmpty(pathSegments[1]))) {
                    programSlug = pathSegments[1];
                } else if ((pathSegments.length == 1) && (StringUtils.isNotEmpty(pathSegments[0]))) {
                        programSlug = pathSegments[0];
                }
            }

            if (StringUtils.isEmpty(programSlug)) {
                programSlug = uri.getQueryParameter("program_slug");
            }
        }
        return programSlug;
    }

    public static String[] splitPathSegments(Uri uri) {
        String slug = "";
        String path = Route.normalizeAssistantPath(uri.getPath());

        // Markers are tested in this order against the full URI string and the first match wins.
        if (uri.toString().contains("email_confirmations")) {
            slug = StringUtils.substringBefore(path, "ease_of_access");
        } else if(uri.toString().contains("password_resets")) {
            slug = StringUtils.substringBefore(path, "password_resets");
        } else if(uri.toString().contains("invites")) {
            slug = StringUtils.substringBefore(path, "invites");
        } else if (StringUtils.contains(path, "sc4")) {
            slug = StringUtils.substringBefore(path, "sc4");
        } else {
            String alias = Route.resolveAlias(path);
            if (StringUtils.isNotEmpty(alias)) {
                slug = StringUtils.substringBefore(path, alias);
            }
        }

        String[] pathSegments = null;
        // Stays null when no marker matched or the prefix was empty; both getters check for null.
        if (StringUtils.isNotEmpty(slug)) {
            pathSegments = StringUtils.split(slug, "/");
        }

        return pathSegments;
    }

}
