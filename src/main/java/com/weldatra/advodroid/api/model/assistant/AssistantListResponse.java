/*
 * Binds BaseDataResponse's type parameter to a list of assistant message models.
 */
package com.weldatra.advodroid.api.model.assistant;

import java.util.List;

public class AssistantListResponse extends BaseDataResponse<List<AssistantMessageApiModel>> {
}
