/*
 * Landing-card response holding a list of message models plus paging meta, matched to JSON keys by
 * field name.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.weldatra.advodroid.api.model.feed.Meta;

import java.util.List;

public class AssistantLandingCardDataResponse {
    public List<AssistantMessageApiModel> data;
    public Meta meta;
}
