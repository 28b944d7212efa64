/*
 * Converts a SubmitContentModel to and from a JSON string through JsonUtils, passing null inputs
 * on unchanged.
 */
package app.submit2

import json.JsonUtils

class ProfileFieldConverter {
    fun toJson(profileField: SubmitContentModel?): String? {
        return JsonUtils.serialize(profileField)
    }

    fun fromJson(profileFieldString: String?): SubmitContentModel? {
        return JsonUtils.deserialize(profileFieldString, SubmitContentModel::class.java)
    }
}
