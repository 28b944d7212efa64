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

    private val disposables = xk.a_2()
    var cards = MutableLiveData<List<LandingCard<*>>>()
    var errors = MutableLiveData<Throwable>()

    private fun hasCards(baseAssistantLandingCardModels: List<LandingCard<*>>): Boolean {
        return baseAssistantLandingCardModels.isNotEmpty()
    }

    private fun onCardsLoaded(value: List<LandingCard<*>>) {
        cards.n(value)
    }

    private fun onCardsError(value: Throwable) {
        errors.q(value)
    }

    private fun onBootstrapResponse(response: AssistantBootStrapResponseRedux) {
        disposables.b(
            repository.saveBootstrap(response.data)
                .u(
                    { onBootstrapSaved() },
                    { logBootstrapError(it) }
                )
        )
    }

    private fun onBootstrapSaved() {
        loadCards()
    }

    private fun logBootstrapError(e: Throwable) {
        ao.a_2.d(e)
    }

    fun errorLiveData(): MutableLiveData<Throwable> {
        return errors
    }

    override fun onCleared() {
        disposables.e()
        super.onCleared()
    }

    fun loadCards() {
        disposables.b(
            repository
                .getMessageItems<LandingCard<*>>(SessionStore.getLandingKey())
                .l {
                    hasCards(it)
                }
                .m(rl.a_2.b())
                .j (
                    {onCardsLoaded(it)}, { onCardsError(it)}
                )
        )
    }

    fun clearCards() {
        disposables.e()
        cards.n(ArrayList())
    }

    private fun loadBootstrap() {
        adminService.requestBootstrap({ onBootstrapResponse(it) }, object: ApiErrorHandler() {
            override fun a(error: j6.u_2) {
                super.a(error)
                errorLiveData().q(error)
            }
        })
    }

    init {
        loadBootstrap()
    }
}
