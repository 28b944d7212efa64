/*
 * Stores asset buttons through the inherited bulk insert and leaves per-id lookup and deletion for
 * subclasses to implement.
 */
package app.assistant2

import android.annotation.SuppressLint
import com.weldatra.advodroid.api.model.AssetButton
import io.reactivex.rxjava3.core.Single

abstract class AssetButtonCache: WriteDao<AssetButton>{

    @SuppressLint("CheckResult")
    open fun saveButtons(buttons: List<AssetButton>?) {
        insertAll(buttons)
    }

    abstract fun flowButtons(id: String): Single<String>

    abstract fun deleteButtons(id: String)
}
