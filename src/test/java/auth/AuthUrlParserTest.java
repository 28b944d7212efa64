package auth;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The links that the authorization, password-reset and invitation jobs act on. */
public class AuthUrlParserTest {

    @Test
    public void linkTypeFollowsItsPath() {
        assertEquals(AuthUrlParser.AuthPathType.EMAIL_CONFIRMATION,
                AuthUrlParser.parseAuthType("https://acme.example/ease_of_access/email_confirmations/tok1"));
        assertEquals(AuthUrlParser.AuthPathType.PASSWORD_RESET,
                AuthUrlParser.parseAuthType("https://acme.example/password_resets/tok2/edit"));
        assertEquals(AuthUrlParser.AuthPathType.PASSWORD_UPDATE,
                AuthUrlParser.parseAuthType("https://acme.example/users/update_password"));
        assertEquals(AuthUrlParser.AuthPathType.INVITES,
                AuthUrlParser.parseAuthType("https://acme.example/invites/tok3"));
        assertEquals(AuthUrlParser.AuthPathType.UNKNOWN, AuthUrlParser.parseAuthType("https://acme.example/feed"));
        assertEquals(AuthUrlParser.AuthPathType.UNKNOWN, AuthUrlParser.parseAuthType(null));
    }

    @Test
    public void tokensAreCutFromQueryAndFollowingPath() {
        assertEquals("tok1", AuthUrlParser.extractEmailConfirmationToken(
                "https://acme.example/ease_of_access/email_confirmations/tok1?program=p1"));
        assertEquals("tok3", AuthUrlParser.extractInviteToken("https://acme.example/invites/tok3?program_slug=acme"));
        assertEquals("tok2", AuthUrlParser.extractPasswordResetToken("https://acme.example/password_resets/tok2/edit"));
    }

    @Test
    public void linksWithoutTheirMarkerGiveNoToken() {
        assertEquals("", AuthUrlParser.extractEmailConfirmationToken("https://acme.example/invites/tok3"));
        assertEquals("", AuthUrlParser.extractInviteToken(""));
        assertEquals("", AuthUrlParser.extractPasswordResetToken("https://acme.example/feed"));
    }
}
