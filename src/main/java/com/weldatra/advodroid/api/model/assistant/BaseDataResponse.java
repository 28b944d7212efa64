/*
 * Generic envelope pairing a response's typed data payload with its Meta block.
 */
package com.weldatra.advodroid.api.model.assistant;

import com.weldatra.advodroid.api.model.feed.Meta;

public class BaseDataResponse<T> {

    public T data;

    public Meta meta;

}
