package app.assistant2

import android.annotation.SuppressLint
import com.weldatra.advodroid.api.model.AssetButton
import uk.p_2

abstract class AssetButtonCache: WriteDao<AssetButton>{

    @SuppressLint("CheckResult")
    open fun saveButtons(buttons: List<AssetButton>?) {
        insertAll(buttons)
    }

    abstract fun flowButtons(id: String): p_2<String?>

    abstract fun deleteButtons(id: String)
}
