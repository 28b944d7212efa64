package com.weldatra.advodroid.assistantredux.search;

import androidx.lifecycle.ViewModel;

import assistant.AssistantRepository;
import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

/**
 * View model of the all-TLC-links screen of the assistant search; holds the assistant repository.
 */
@HiltViewModel
public class AllTlcLinksViewModel extends ViewModel {

    public final AssistantRepository repository;

    @Inject
    public AllTlcLinksViewModel(AssistantRepository repository) {
        this.repository = repository;
    }
}
