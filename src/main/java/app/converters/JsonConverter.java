/*
 * Converts app model objects and lists to JSON text and back, and converts a set of integers to
 * and from a comma-joined string. Each JSON method returns null straight away for a null input.
 * Otherwise it hands the value to JsonUtils or, for generic lists, to a new Gson with an explicit
 * TypeToken type. The methods keep no state, so they can be called in any order, and most toJson
 * methods have a jsonTo partner that reads their output back.
 */
package app.converters;

import json.JsonUtils;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.PublishingConfiguration;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerAttributesModel;
import com.weldatra.advodroid.model.Program;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.submit2.EditProfileState;
import data.EditViewModel;

public class JsonConverter {

    // Convert PublishingConfiguration to JSON
    public String publishingConfigurationToJson(PublishingConfiguration value) {
        // Null is returned without calling JsonUtils, so the matching reader below also gets null
        // back instead of parsing text.
        return value == null ? null : json.JsonUtils.toJson(value);
    }

    // Convert JSON back to PublishingConfiguration
    public PublishingConfiguration jsonToPublishingConfiguration(String value) {
        return value == null ? null : json.JsonUtils.fromJson(value, PublishingConfiguration.class);
    }

    public String requestToJson(Request value) {
        return value == null ? null : json.JsonUtils.toJson(value);
    }

    public Request jsonToRequest(String value) {
        return value == null ? null : json.JsonUtils.fromJson(value, Request.class);
    }

    public String stringListToJson(List<String> value) {
        return value == null ? null : json.JsonUtils.toJson(value);
    }

    public List<String> jsonToStringList(String value) {
        // Generic types are erased at runtime, so the anonymous TypeToken subclass captures
        // List<String> and its getType() tells the parser what to build; the cast only restores
        // the static type.
        return value == null ? null : (List<String>) json.JsonUtils.fromJsonOfType(
                value, new TypeToken<List<String>>() {
                }.getType()
        );
    }

    public String modelListToJson(List<EditViewModel> value) {
        // A new Gson is created on every call, and the TypeToken type carries the EditViewModel
        // element type into serialisation.
        return value == null ? null : new Gson().toJson(value, new TypeToken<List<EditViewModel>>() {
        }.getType());
    }

    public List<EditViewModel> jsonToModelList(String value) {
        // Without the explicit list type, Gson would build generic maps for the elements instead
        // of EditViewModel objects.
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<EditViewModel>>() {
        }.getType());
    }

    public String itemListToJson(List<EditProfileState> value) {
        return value == null ? null : new Gson().toJson(value, new TypeToken<List<EditProfileState>>() {
        }.getType());
    }

    public List<EditProfileState> jsonToItemList(String value) {
        // Same pattern as jsonToModelList: the TypeToken is what makes each element come back as
        // EditProfileState.
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<EditProfileState>>() {
        }.getType());
    }

    public String actionToJson(Action value) {
        return value == null ? null : json.JsonUtils.toJson(value);
    }

    public Action jsonToAction(String value) {
        return value == null ? null : json.JsonUtils.fromJson(value, Action.class);
    }

    public String apiButtonToJson(ApiButtonModel value) {
        return value == null ? null : json.JsonUtils.toJson(value);
    }

    public ApiButtonModel jsonToApiButtonModel(String value) {
        return value == null ? null : json.JsonUtils.fromJson(value, ApiButtonModel.class);
    }

    public String apiButtonListToJson(List<ApiButtonModel> value) {
        // Written with its full generic type, as in the other list methods.
        return value == null ? null : new Gson().toJson(value, new TypeToken<List<ApiButtonModel>>() {
        }.getType());
    }

    public String assistantMessageToJson(AssistantMessageApiModel value) {
        return value == null ? null : json.JsonUtils.toJson(value);
    }

    public AssistantMessageApiModel jsonToAssistantMessage(String value) {
        return value == null ? null : json.JsonUtils.fromJson(value, AssistantMessageApiModel.class);
    }

    public String avatarInfoToJson(AvatarInfo value) {
        return value == null ? null : json.JsonUtils.toJson(value);
    }

    public AvatarInfo jsonToAvatarInfo(String value) {
        return value == null ? null : json.JsonUtils.fromJson(value, AvatarInfo.class);
    }

    public String bootStrapItemToJson(AssistantBootStrapItem value) {
        return value == null ? null : json.JsonUtils.toJson(value);
    }

    public AssistantBootStrapItem jsonToBootStrapItem(String value) {
        return value == null ? null : json.JsonUtils.fromJson(value, AssistantBootStrapItem.class);
    }

    public String attributesToJson(Attributes value) {
        return value == null ? null : JsonUtils.toJson(value);
    }

    public Attributes jsonToAttributes(String value) {
        // Attributes are read with JsonUtils.parse rather than fromJson, but both take the target
        // class.
        return value == null ? null : JsonUtils.parse(value, Attributes.class);
    }

    public String stickerAttributesToJson(StickerAttributesModel value) {
        return value == null ? null : JsonUtils.toJson(value);
    }

    public StickerAttributesModel jsonToStickerAttributes(String value) {
        return value == null ? null : JsonUtils.fromJson(value, StickerAttributesModel.class);
    }

    public HashSet<Integer> parseIntegerSet(String joindedString) {
        HashSet<Integer> integerSet = new HashSet<>();
        // Null or empty input gives an empty set, never null.
        if (joindedString != null && !joindedString.isEmpty()) {
            // String.split drops trailing empty strings, so the trailing comma written by
            // integerSetToString does no harm: "3,5," splits into ["3","5"].
            String[] split = joindedString.split(",");
            Integer[] ints = new Integer[split.length];
            int i = 0;
            for (String part : split) {
                // Each part is parsed as it stands. A space or an empty middle part, as in "3,,5",
                // throws NumberFormatException, and then no set is returned.
                ints[i++] = Integer.parseInt(part);
            }
            // Collecting into a set drops repeats: "3,5,3" gives {3, 5}.
            integerSet.addAll(Arrays.asList(ints));
        }
        return integerSet;
    }

    public String integerSetToString(HashSet<Integer> value) {
        // Every number is followed by a comma. For example, {3, 5} becomes "3,5," in HashSet
        // iteration order, and an empty set becomes an empty string, which parseIntegerSet reads
        // back as an empty set.
        StringBuilder sb = new StringBuilder();
        // Unlike the JSON methods, this one needs a non-null set; iterating a null set throws
        // NullPointerException.
        for (int i : value) {
            sb.append(i).append(",");
        }
        return sb.toString();
    }

    public Program jsonToProgram(String value) {
        return value == null ? null : json.JsonUtils.fromJson(value, Program.class);
    }

    public String programToJson(Program value) {
        return value == null ? null : json.JsonUtils.toJson(value);
    }
}
