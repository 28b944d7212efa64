package mainscreen

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the main screen: whether the program (its background and tabs) is still loading.
 * [MainActivity][com.weldatra.advodroid.activity.MainActivity] sets it while a program is switched and
 * clears it once the program background is applied.
 */
class MainViewModel : ViewModel() {

    private val loadingState = MutableStateFlow(true)

    /** True while the program is loading; [MainScreen] shows a progress indicator then. */
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }
}
