package com.weldatra.advodroid.assistantredisign.landing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiErrorHandler
import api.requests.AdminService
import app.assistant.model.LandingCard
import app.core.SessionStore
import assistant.AssistantRepository
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapResponseRedux
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject

@HiltViewModel
class AssistantLandingViewModel @Inject constructor(
    private val adminService: AdminService,
    private val repository: AssistantRepository
) : ViewModel() {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    var cards = MutableLiveData<List<LandingCard<*>>>()
    var errors = MutableLiveData<Throwable>()

    private fun hasCards(baseAssistantLandingCardModels: List<LandingCard<*>>): Boolean {
        return baseAssistantLandingCardModels.isNotEmpty()
    }

    private fun onCardsLoaded(value: List<LandingCard<*>>) {
        cards.postValue(value)
    }

    private fun onCardsError(value: Throwable) {
        errors.postValue(value)
    }

    private fun onBootstrapResponse(response: AssistantBootStrapResponseRedux) {
        disposables.add(
            repository.saveBootstrap(response.data)
                .subscribe(
                    { onBootstrapSaved() },
                    { logBootstrapError(it) }
                )
        )
    }

    private fun onBootstrapSaved() {
        loadCards()
    }

    private fun logBootstrapError(e: Throwable) {
        timber.log.Timber.e(e)
    }

    fun errorLiveData(): MutableLiveData<Throwable> {
        return errors
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun loadCards() {
        // The request runs on the io scheduler, so results reach LiveData through postValue. Empty
        // results are filtered out, so cards keeps its previous value.
        disposables.add(
            repository
                .getMessageItems(SessionStore.getLandingKey())
                .filter {
                    hasCards(it)
                }
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe (
                    {onCardsLoaded(it)}, { onCardsError(it)}
                )
        )
    }

    fun clearCards() {
        // Pending loads are cancelled first so that a late result can't overwrite the empty list.
        disposables.clear()
        cards.postValue(ArrayList())
    }

    private fun loadBootstrap() {
        adminService.getAssistantBootstrap({ onBootstrapResponse(it) }, object: ApiErrorHandler() {
            override fun onErrorResponse(error: com.android.volley.VolleyError) {
                super.onErrorResponse(error)
                errorLiveData().setValue(error)
            }
        })
    }

    init {
        // Cards load only after the fetched bootstrap is saved. A fetch error reaches errors, but
        // a save error is only logged, so no cards load.
        loadBootstrap()
    }
}
