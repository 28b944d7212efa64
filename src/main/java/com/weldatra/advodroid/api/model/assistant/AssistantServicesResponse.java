/*
 * Pairs one assistant message with its Meta data as a response body.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.weldatra.advodroid.api.model.feed.Meta;

public class AssistantServicesResponse {
    public AssistantMessageApiModel data;
    public Meta meta;
}
