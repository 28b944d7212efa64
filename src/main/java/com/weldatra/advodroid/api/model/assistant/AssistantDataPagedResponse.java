/*
 * Pairs a page of assistant cards with its paging metadata. It has no Gson annotations and is
 * built only through its constructor, which stores both arguments unchanged.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.weldatra.advodroid.api.model.feed.Meta;

import app.assistant.model.AssistantCard;

import java.util.List;

public class AssistantDataPagedResponse {

    public List<AssistantCard> models;
    public Meta meta;

    public AssistantDataPagedResponse(List<AssistantCard> models, Meta meta) {
        this.models = models;
        this.meta = meta;
    }
}
