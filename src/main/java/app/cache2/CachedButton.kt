/*
 * Wraps an API button model, copying its id and text for storage.
 */
package app.cache2

import com.weldatra.advodroid.api.model.ApiButtonModel

class CachedButton(cachedData: ApiButtonModel) {

    val id: String = cachedData.id
    val buttonText: String = cachedData.buttonText
    val model: ApiButtonModel = cachedData
}
