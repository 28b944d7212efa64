/*
 * Serializes a Gson JsonObject to its compact JSON text via toString.
 */
package app.json

import com.google.gson.JsonObject
import storage.Serializer

class JsonObjectSerializer : Serializer<JsonObject> {
    override fun serialize(model: JsonObject): String {
        return model.toString()
    }

}
