/*
 * Intro card for the services section, built from a header, an optional title or icon, a subtitle
 * and action text.
 */
package app.assistant.model;

import com.weldatra.cgdb.android.googleplay.R;

/**
 * A sub-type of {@link AssistantCard} shown with the services intro layout.
 */
public class ServicesIntroCard extends AssistantCard {

    public String actionText;
    public Integer iconRes;
    public String subtitle;
    public String titleText;

    /**
     * Sets only the header, so layoutId, summary and iconRes keep their defaults.
     */
    public ServicesIntroCard(String headerText) {
        this.headerText.set(headerText);
    }

    public ServicesIntroCard(String headerText, String titleText, String subtitle, String actionText) {
        this.titleText = titleText;
        this.headerText.set(headerText);
        this.subtitle = subtitle;
        this.actionText = actionText;

        // Both full constructors pick the services intro layout and set summary to the string "0".
        // This one uses a color resource as iconRes.
        layoutId = R.layout.assistant_sevices_intro_layout;
        summary = String.valueOf(0);
        iconRes = R.color.article_card_overlay;
    }

    public ServicesIntroCard(int icon, String headerText, String subtitle, String actionText) {
        this.iconRes  = icon;
        this.headerText.set(headerText);
        this.subtitle = subtitle;
        this.actionText = actionText;
        layoutId = R.layout.assistant_sevices_intro_layout;
        summary = String.valueOf(0);
    }
}
