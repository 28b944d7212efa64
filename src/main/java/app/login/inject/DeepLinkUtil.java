package app.login.inject;

import android.net.Uri;

import app.route.Route;

import com.weldatra.advodroid.model.Program;

import tn.e_2;

public class DeepLinkUtil {
    public static boolean isCustomDomainUri(Program program, Uri uri) {
        if (program.getIsCustomDomain()
                && (e_2.g(program.getExperienceUrl(), uri.getHost())
                || e_2.g(program.getTwigRedirectUrl(), uri.getHost()))) {
            return true;
        }
        return false;
    }

    public static String getOrgSlug(Uri uri ) {
        String orgSlug = "";
        if (uri != null) {
            String[] pathSegments = splitPathSegments(uri);
            if ((pathSegments != null) && (pathSegments.length > 1) && (e_2.t(pathSegments[0]))) {
                orgSlug = pathSegments[0];
            }

            if (e_2.p(orgSlug)) {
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
                if ((pathSegments.length > 1) && (e_2.t(pathSegments[1]))) {
                    programSlug = pathSegments[1];
                } else if ((pathSegments.length == 1) && (e_2.t(pathSegments[0]))) {
                        programSlug = pathSegments[0];
                }
            }

            if (e_2.p(programSlug)) {
                programSlug = uri.getQueryParameter("program_slug");
            }
        }
        return programSlug;
    }

    public static String[] splitPathSegments(Uri uri) {
        String slug = "";
        String path = Route.normalizeAssistantPath(uri.getPath());

        if (uri.toString().contains("email_confirmations")) {
            slug = e_2.N(path, "ease_of_access");
        } else if(uri.toString().contains("password_resets")) {
            slug = e_2.N(path, "password_resets");
        } else if(uri.toString().contains("invites")) {
            slug = e_2.N(path, "invites");
        } else if (e_2.c(path, "sc4")) {
            slug = e_2.N(path, "sc4");
        } else {
            String alias = Route.resolveAlias(path);
            if (e_2.t(alias)) {
                slug = e_2.N(path, alias);
            }
        }

        String[] pathSegments = null;
        if (e_2.t(slug)) {
            pathSegments = e_2.z(slug, "/");
        }

        return pathSegments;
    }

}
