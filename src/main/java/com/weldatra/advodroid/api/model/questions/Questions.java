package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One question of an onboarding card: its text, help text, type ("text_answer", "dropdown", "date_picker")
 * and, for drop-downs, the choices offered.
 */
public class Questions implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("question_text")
    private String questionText;

    @Expose
    @SerializedName("help_text")
    private String helpText;

    @Expose
    @SerializedName("question_type")
    private String questionType;

    @Expose
    @SerializedName("choices")
    private List<String> choices = null;

    @Expose
    @SerializedName("published_at")
    private String publishedAt;

    public List<String> getChoices() {
        return choices;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getId() {
        return id;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }
}
