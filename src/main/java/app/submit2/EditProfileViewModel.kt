/*
 * Holds the edit-profile screen's state in three forms: plain Boolean flags, data-binding
 * ObservableBoolean states, and one-way LiveData events. The mutable event sources stay private,
 * and only read-only LiveData views are exposed. A LiveData hands its latest value to each new
 * observer, so an observer that attaches after a post still receives true.
 */
package app.submit2

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class EditProfileViewModel : ViewModel() {
    var isLoading: Boolean = false
    var isError: Boolean = false
    var isEditing: Boolean = false
    var isSaving: Boolean = false
    var isSubmitted: Boolean = false
    var isUploading: Boolean = false
    var isRefreshing: Boolean = false
    var isDirty: Boolean = false
    val loadingState: ObservableBoolean = ObservableBoolean(false)
    val errorState: ObservableBoolean = ObservableBoolean(false)
    val savingState: ObservableBoolean = ObservableBoolean(false)
    /**
     * Only the post methods below write these; the matching public getters expose them as LiveData
     * so observers cannot write.
     */
    private val savedEventData = MutableLiveData<Boolean>()
    private val errorEventData = MutableLiveData<Boolean>()
    private val submittedEventData = MutableLiveData<Boolean>()
    val savedEvent: LiveData<Boolean> get() = savedEventData
    val errorEvent: LiveData<Boolean> get() = errorEventData
    val submittedEvent: LiveData<Boolean> get() = submittedEventData

    /**
     * setValue must run on the main thread; calling this from a background thread throws.
     */
    fun postSaved() {
        savedEventData.setValue(true)
    }

    fun postError() {
        errorEventData.setValue(true)
    }

    fun postSubmitted() {
        submittedEventData.setValue(true)
    }
}
