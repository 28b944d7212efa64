package text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.feature.UrlUtils;
import java.util.Arrays;
import java.util.List;
import json.JsonUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The string, JSON and URL rules that the shared utility classes hold for the app's callers. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

  @Test
  public void blankAndEmptyDiffer() {
    assertTrue(StringUtils.isEmpty(null));
    assertFalse(StringUtils.isEmpty("  "));
    assertTrue(StringUtils.isBlank("  \t"));
    assertTrue(StringUtils.isAnyEmpty("a", ""));
    assertFalse(StringUtils.isAnyEmpty("a", " "));
    assertEquals("b", StringUtils.firstNonEmpty(null, "", "b"));
  }

  @Test
  public void splitTakesTheSeparatorLiterally() {
    // UploadVideoJob splits a file name at "."; a regex split would drop every part
    assertArrayEquals(new String[] {"clip", "mp4"}, StringUtils.split("clip.mp4", "."));
    assertEquals("a,\nb", StringUtils.join(Arrays.asList("a", "b"), ",\n"));
    assertEquals("me@example.com", StringUtils.normalize("  Me@Example.COM "));
    assertTrue(StringUtils.isOneOf("SCSTATE1", "SCBOOTLOADER", "SCSTATE1"));
  }

  @Test
  public void validLinkNeedsSchemeAndHost() {
    assertTrue(StringUtils.isValidLink("https://example.com/a"));
    assertFalse(StringUtils.isValidLink("example"));
  }

  @Test
  public void jsonRoundTripsAndFallsBackOnMalformedInput() {
    String json = JsonUtils.toJson(Arrays.asList("x", "y"));
    assertEquals(Arrays.asList("x", "y"), JsonUtils.fromJson(json, List.class));
    assertEquals("fallback", JsonUtils.fromJson("{not json", String.class, "fallback"));
    assertNull(JsonUtils.dataFromJson("{not json", List.class));
  }

  @Test
  public void urlRules() {
    assertEquals("https://x.example.com", UrlUtils.stripWelcomePath("https://x.example.com/welcome/abc"));
    assertEquals("", UrlUtils.stripWelcomePath("https://x.example.com/other"));
    assertEquals("q1", UrlUtils.withQueryParam("https://a.example/search?query=q1", "query"));
    assertEquals("", UrlUtils.withQueryParam("https://a.example/search", "query"));
    assertEquals("https://a.example/p", UrlUtils.buildContentUrl(" a.example/p "));
    assertNull(UrlUtils.buildContentUrl(" "));
  }
}
