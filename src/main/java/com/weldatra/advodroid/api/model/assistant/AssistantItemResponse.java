/*
 * Binds BaseDataResponse's type parameter to a single assistant message model.
 */
package com.weldatra.advodroid.api.model.assistant;

public class AssistantItemResponse extends BaseDataResponse<AssistantMessageApiModel> {
}
