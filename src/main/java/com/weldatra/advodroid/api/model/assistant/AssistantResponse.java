/*
 * Decodes an assistant reply and turns each raw message model into one or more display messages.
 * The raw list can arrive under "search", "assistant" or "data". items(filters) converts it on the
 * first call and caches the result, so the filters passed on that first call decide the output for
 * every later call. Each model is checked against several rules in turn: system text, carousel,
 * HTML blob, summary and button lists. A model that no rule marks as converted also gets a
 * notification message, so one model can produce several messages.
 */
package com.weldatra.advodroid.api.model.assistant;

import json.JsonUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.feed.Meta;

import java.util.ArrayList;
import java.util.List;

import text.StringUtils;

import app.assistant.model2.AssistantMessage;

import logging.Logger;

public class AssistantResponse {
    /**
     * Values of the first carousel item's type that choose which list on the card receives the
     * items.
     */
    private static final String ASSISTANT_KEY_CHANNEL = "channel";
    private static final String ASSISTANT_KEY_CONTENT = "content";
    private static final String ASSISTANT_KEY_SUMMARY = "summary";
    private static final String ASSISTANT_KEY_POLL = "poll";
    private static final String ASSISTANT_KEY_LINK = "link";
    private static final String ASSISTANT_KEY_PERSON = "person";

    /**
     * Compared against authorType and subject.type during conversion.
     */
    private static final String ASSISTANT_AUTHOR_TYPE_SYSTEM = "system";
    private static final String ASSISTANT_SUBJECT_TYPE_CAROUSEL = "carousel";
    private static final String ASSISTANT_SUBJECT_TYPE_HTMLBLOB = "html_blob";
    private static final String ASSISTANT_SUBJECT_TYPE_SUMMARY = "summary";
    private static final String ASSISTANT_SUBJECT_TYPE_BUTTONLIST = "button_list";


    public final Meta meta;

    @SerializedName(value = "search", alternate = { "assistant", "data" })
    private final List<AssistantMessageApiModel> items;

    /**
     * Cache filled by the first items call; null means conversion has not run yet.
     */
    private List<AssistantMessage> convertedItems;

    /**
     * Gives Gson a no-arg constructor; Gson then overwrites the final items and meta fields by
     * reflection.
     */
    public AssistantResponse() {
        this.items = null;
        this.meta = null;
    }

    private void convertItems(String filters) {
        // A fresh list is created before the null check, so a missing raw list still yields an
        // empty, non-null result.
        convertedItems = new ArrayList<>();
        if (items == null) return;

        for (AssistantMessageApiModel apiModel : items) {
            boolean converted = false;

            // Only non-empty text from a "system" author becomes a plain ASSISTANT text message;
            // text from any other author falls through to the later rules.
            if (StringUtils.isNotEmpty(apiModel.text) &&
                    StringUtils.isNotEmpty(apiModel.authorType) &&
                    StringUtils.equals(apiModel.authorType, ASSISTANT_AUTHOR_TYPE_SYSTEM)
            ) {
                final AssistantMessage messageCard = new AssistantMessage(apiModel.text, AssistantMessage.MessageType.ASSISTANT);
                messageCard.apiModel = apiModel;
                convertedItems.add(messageCard);
                converted = true;
            }

            // The subject checks below are separate ifs, not else-ifs, so a single subject can add
            // more than one message.
            if (apiModel.hasValidSubjectData()) {
                if (StringUtils.equals(apiModel.subject.type, ASSISTANT_SUBJECT_TYPE_CAROUSEL)) {
                    populateCarouselItems(convertedItems, apiModel, filters);
                    // converted is set even when the helper adds no card because the items are
                    // empty, so such a model gets no notification either.
                    converted = true;
                }

                if (StringUtils.equals(apiModel.subject.type, ASSISTANT_SUBJECT_TYPE_HTMLBLOB)) {
                    final AssistantMessage messageCard = new AssistantMessage(AssistantMessage.MessageType.ASSISTANT_HTML_BLOB);
                    messageCard.apiModel = apiModel;
                    // This card and the summary card are the only ones here created with enabled
                    // set to false.
                    messageCard.enabled = false;
                    convertedItems.add(messageCard);
                    converted = true;
                }

                if (StringUtils.equals(apiModel.subject.type, ASSISTANT_SUBJECT_TYPE_SUMMARY)) {
                    final AssistantMessage messageCard = new AssistantMessage(AssistantMessage.MessageType.ASSISTANT_SUMMARY);
                    messageCard.apiModel = apiModel;
                    messageCard.enabled = false;
                    convertedItems.add(messageCard);
                    converted = true;
                }

                // A button_list subject with at least one button becomes a last-searches message
                // whose actions are those buttons. Example: a "summary" subject with two buttons
                // gives a summary card and then a categories message, while a "button_list"
                // subject with the same buttons gives one last-searches message.
                if (StringUtils.equals(apiModel.subject.type, ASSISTANT_SUBJECT_TYPE_BUTTONLIST)
                        && apiModel.subject.buttons != null && !apiModel.subject.buttons.isEmpty()) {
                    final AssistantMessage lastSearches = new AssistantMessage(AssistantMessage.MessageType.ASSISTANT_LAST_SERCHES);
                    lastSearches.actions = apiModel.subject.buttons;
                    lastSearches.apiModel = apiModel;
                    convertedItems.add(lastSearches);
                    converted = true;
                } else if (apiModel.subject.buttons != null && !apiModel.subject.buttons.isEmpty()) {
                    final AssistantMessage messageCard = new AssistantMessage(AssistantMessage.MessageType.ASSISTANT_CATEGORIES);
                    messageCard.buttons = apiModel.subject.buttons;
                    convertedItems.add(messageCard);
                }


            }

            // Fallback so that a model matching no rule still shows up, as a notification.
            if (!converted) {
                final AssistantMessage assistantMessage = new AssistantMessage(AssistantMessage.MessageType.ASSISTANT_NOTIFICATION);
                assistantMessage.apiModel = apiModel;
                convertedItems.add(assistantMessage);
            }

        }
    }

    @SuppressWarnings("ConstantConditions")
    private void populateCarouselItems(List<AssistantMessage> list, AssistantMessageApiModel apiModel, String filters) {
        if (apiModel.hasValidItems() && !apiModel.subject.items.isEmpty()) {
            AssistantMessage.MessageType messageType = AssistantMessage.MessageType.ASSISTANT_ITEMS;

            // filters is parsed as a JSON object, and an "ids" member switches the card to the
            // vertical type. Example: {"ids":[3]} gives ASSISTANT_ITEMS_VERTICAL. A null result
            // keeps the default, and so does a thrown exception, which is caught and printed.
            try {
                JsonObject json = JsonUtils.fromJson(filters, JsonObject.class);
                if (json != null && json.get("ids") != null) {
                    messageType = AssistantMessage.MessageType.ASSISTANT_ITEMS_VERTICAL;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            AssistantMessage messageCard = new AssistantMessage(messageType);
            apiModel.getViewAllEndpoint();
            messageCard.apiModel = apiModel;
            // Only the first item's type is read, so all items land in one field; a null type here
            // would make the string switch throw a NullPointerException.
            String apiModelType = apiModel.subject.items.get(0).type;
            // The first item's type decides which list of the card holds the items
            switch (apiModelType) {
                case ASSISTANT_KEY_CHANNEL:
                    messageCard.items = apiModel.subject.items;
                    break;
                case ASSISTANT_KEY_PERSON:
                    messageCard.categories = apiModel.subject.items;
                    break;
                case ASSISTANT_KEY_CONTENT:
                    messageCard.verticalItems = apiModel.subject.items;
                    break;
                // summary and link items share the lastSearches list.
                case ASSISTANT_KEY_SUMMARY:
                case ASSISTANT_KEY_LINK:
                    messageCard.lastSearches = apiModel.subject.items;
                    break;
                case ASSISTANT_KEY_POLL:
                    messageCard.shortlist = apiModel.subject.items;
                    break;
                // An unknown type is only logged; the card is still added with none of its item
                // lists set.
                default:
                    Logger.warn("Not supported assistant content type: %s", apiModelType);
                    break;
            }
            list.add(messageCard);
        }
    }

    /**
     * Passes no filters, so carousels get the horizontal type unless an earlier call has already
     * cached a result.
     */
    public List<AssistantMessage> items() {
        return items(null);
    }

    /**
     * The first call's filters decide the conversion; later calls return the same cached list
     * object whatever filters they pass.
     */
    public List<AssistantMessage> items(String filters) {
        if (convertedItems == null) {
            convertItems(filters);
        }
        return convertedItems;
    }

    /**
     * Builds a response from already decoded models without going through JSON; conversion still
     * waits for the first items call.
     */
    public AssistantResponse(final List<AssistantMessageApiModel> items, final Meta meta) {
        this.items = items;
        this.meta = meta;
    }
}
