package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.SerializedName;

/**
 * The answer the user gives to one question.
 */
public class Response {

    @SerializedName("question_id")
    private String questionId;

    @SerializedName("answer_text")
    private String answerText;

    @SerializedName("question_type")
    private String questionType;

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionTye(String questionType) {
        this.questionType = questionType;
    }
}
