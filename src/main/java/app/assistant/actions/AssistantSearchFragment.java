/*
 * Runs an assistant search screen, with a query box whose dropdown and example buttons come from
 * the view model's searchResults, and a list of assistant messages fed by cardsLiveData. The
 * arguments set in newInstance drive startSearch. In the "search" context the search waits for the
 * cache's loading state when no search-history endpoint is cached. Dropdown taps, example taps,
 * the explore activity's result and EventBus ASSISTANT_COMMAND events all end in runCommand.
 * onCreate registers the explore launcher, onCreateView inflates the binding, and
 * onActivityCreated wires views and observers; onDestroyView undoes the EventBus registration.
 */
package app.assistant.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.assistant.AssistantExploreActivity;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.weldatra.advodroid.assistantredux.AssistantActionType;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import submission.ViewUtils;

import app.analytics.AssistantAnalytics;
import analytics.Analytics;
import app.assistant.model2.AssistantMessage;
import app.assistant.model.PollOption;
import app.core.SessionStore;
import app.databinding.CommandSearchExamplesBinding;
import app.databinding.AssistantSearchBinding2;
import app.fragment.ToolbarProvider;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.assistant5.ActionRouter;

import json.JsonUtils;

import text.StringUtils;

/**
 * Assistant search screen: query view with command suggestions and examples, plus the list of result messages.
 */
@AndroidEntryPoint
public class AssistantSearchFragment extends HiltFragment implements ToolbarProvider {
	/**
	 * Read from the arguments when the view model is first created. While true, loaded messages do
	 * not switch the multi-state view to content and no state listener is set. onItemsLoaded
	 * clears it after it runs the pending command.
	 */
	public boolean serviceCommand = false;
	@Inject public CacheManager cacheManager;

	public SearchQueryAdapter queryAdapter;
	public AssistantSearchViewModel viewModel;
	/**
	 * Caps the example buttons. With five options and a cap of 2, addExampleButtons adds two
	 * examples plus the "and more" entry.
	 */
	public static int maxExampleCount = 2;
	/**
	 * Makes sure only the first empty results list triggers loading all commands for a view.
	 * onDestroyView resets it.
	 */
	public boolean emptyListShown = false;
	public ResultsAdapter resultsAdapter;
	public boolean hideSearchBar = false;

	public AssistantSearchBinding2 binding;

	public static AssistantSearchFragment newInstance(String query, String context, String endpoint, String verb, String payload, boolean serviceCommand, boolean hideSearchBar) {
		AssistantSearchFragment fragment = new AssistantSearchFragment();
		Bundle args = new Bundle();
		args.putString("search_context", context);
		args.putString("endpoint", endpoint);
		args.putSerializable("query_text", query);
		args.putString("api_verb", verb);
		args.putString("payload", payload);
		args.putBoolean("service_command", serviceCommand);
		args.putBoolean("hide_search_bar", hideSearchBar);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The view model is created and the search started only once per fragment instance. A
		// later call with a recreated view only rewires views and observers against the same view
		// model.
		if (viewModel == null) {
			//create the view model
			viewModel = new ViewModelProvider(this).get(AssistantSearchViewModel.class);
			serviceCommand = getArguments().getBoolean("service_command", false);

			// in the search context, wait for the cache when no search history is cached yet
			if (StringUtils.isEqual(getArguments().getString("search_context"), "search")
					&& StringUtils.isEmpty(cacheManager.getAssistantDataCacheManager().getActionEndpoint(AssistantActionType.SEARCH_HISTORY.getAction()))) {
				// onSearchHistoryLoaded starts the search once the state reports done.
				// LiveData.removeObservers(owner) there drops every observer this view owner holds
				// on that state, not only this one.
				cacheManager.getAssistantDataCacheManager().getLoadingState().observe(getViewLifecycleOwner(), this::onSearchHistoryLoaded);
			} else {
				startSearch();
			}
		}

		// read the launch flags
		hideSearchBar = getArguments().getBoolean("hide_search_bar", false);

		setupSearchView();
		setupResults();

		viewModel.cardsLiveData.observe(getViewLifecycleOwner(), this::onListLoaded);

		// The dropdown and examples are fed only for the "assistant" query or a pending service
		// command. Otherwise searchResults is never observed here.
		if ((StringUtils.isNotEmpty(viewModel.getQuery()) && StringUtils.isEqual(viewModel.getQuery(),
				"assistant")) || serviceCommand) {
			viewModel.searchResults.observe(getViewLifecycleOwner(), this::onItemsLoaded);
		}

		// Must stay paired with unregister in onDestroyView, since EventBus throws when the same
		// subscriber is registered twice.
		EventBus.getDefault().register(this);
	}

	private void onSearchHistoryLoaded(Boolean done) {
		if (done) {
			startSearch();
			// Removing the observers keeps later loading-state changes from starting the search
			// again.
			cacheManager.getAssistantDataCacheManager().getLoadingState().removeObservers(getViewLifecycleOwner());
		}
	}

	private void onListLoaded(List<AssistantMessage> messages) {
		if (!serviceCommand) {
			binding.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
		}

		resultsAdapter.setMessages(messages);
	}

	private void onAllCommandsLoaded(Boolean loaded) {
		if (loaded) {
			viewModel.loadAllCommands();
			cacheManager.getAssistantDataCacheManager().getLoadingState().removeObservers(getViewLifecycleOwner());
		}
	}

	/**
	 * The position indexes queryAdapter.options, the list handed to the adapter in onItemsLoaded.
	 * The same button is both run and tracked.
	 */
	private void onQueryItemClick(AdapterView<?> parent, View view, int position, long id) {
		// clear the query text and run the selected command
		binding.searchView.getQueryView().setText("");
		runCommand(queryAdapter.options.get(position).button);
		AssistantAnalytics.trackButtonPosition(queryAdapter.options.get(position).button, position, "ADV:AssistantSearch:Type:tap");
	}

	/**
	 * Trace: a first null or empty list loads all commands, either now or once the cache is
	 * loaded, sets the flag and returns. Any later empty list falls through, so the dropdown gets
	 * an adapter with no options and no examples appear. A non-empty list shows examples and
	 * content and runs the pending service command.
	 */
	private void onItemsLoaded(List<PollOption> options) {
		// empty list the first time: load all commands, from the cache when it is not filled yet
		if ((options == null || options.isEmpty())
				&& !emptyListShown) {
			if (StringUtils.isEmpty(cacheManager.getAssistantDataCacheManager().getActionEndpoint(AssistantActionType.LIST_ALL_COMMANDS.getAction()))) {
				cacheManager.getAssistantDataCacheManager().getLoadingState().observe(getViewLifecycleOwner(), this::onAllCommandsLoaded);
			} else {
				viewModel.loadAllCommands();
			}
			emptyListShown = true;
			return;
		}

		//save the drop down list
		queryAdapter = new SearchQueryAdapter(getActivity(), options);
		binding.searchView.getQueryView().setAdapter(queryAdapter);
		binding.searchView.getQueryView().setOnItemClickListener(this::onQueryItemClick);

		// show query examples when there are options
		if (options != null && !options.isEmpty()) {
			addExampleButtons(options);

			binding.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);

			// run the pending service command once
			if (serviceCommand) {
				// The command text is the launch query, defaulting to an empty string.
				final String s = getArguments().getString("query_text", "");
				viewModel.executeCommand(s, getActivity());
				// Cleared so a later emission of results does not execute the command again.
				serviceCommand = false;
			}
		}
	}

	/**
	 * The input is the string returned by parseResult, which is null on cancel or when the extra
	 * is absent. The JSON is parsed into a button, and an empty or unparsable result does nothing.
	 */
	private void onExploreResult(final String json) {
		if (StringUtils.isNotEmpty(json)) {
			ApiButtonModel command = JsonUtils.fromJson(json, ApiButtonModel.class, null);
			if (command != null) {
				runCommand(command);
			}
		}
	}

	private void onExampleClick(ApiButtonModel button, int position, View view) {
		ViewUtils.hideKeyboard(requireActivity());
		runCommand(button);
		AssistantAnalytics.trackButtonPosition(button, position, "ADV:AssistantSearch:Example:tap");
	}

	private void onMoreClick(View view) {
		Analytics.trackEvent("ADV:SearchResult:More:tap");
		requestExplore();
	}

	/**
	 * Request actions are submitted to the view model, with the button text as the title. Any
	 * other action first calls setLoading with that title and false, then goes to ActionRouter.
	 */
	public final void runCommand(ApiButtonModel button) {
		final Action action = button.getAction();
		final String requestTitle = button.getButtonText();

		if (action.isRequest()) {
			final Request request = action.request;
			viewModel.submitRequest(requestTitle, request.endpoint, request.method, request.payload);
		} else {
			viewModel.setLoading(requestTitle, false);
			ActionRouter.route(requireContext(), action, requestTitle);
		}
	}

	public ActivityResultLauncher<String> exploreLauncher;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.assistant_search_fragment, container, false);
		return binding.getRoot();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered in onCreate because activity-result launchers must be registered before the
		// fragment is started. The contract ignores its input and opens the explore activity. It
		// returns the "service_command" extra only for RESULT_OK.
		exploreLauncher = registerForActivityResult(new ActivityResultContract<String, String>() {
			@NonNull
			@Override
			public Intent createIntent(@NonNull Context context, String input) {
				return AssistantExploreActivity.newIntent(getActivity(), null);
			}

			@Override
			public String parseResult(int resultCode, @Nullable Intent intent) {
				if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("service_command")) {
					return intent.getStringExtra("service_command");
				}
				return null;
			}
		}, this::onExploreResult);
	}

	@Override
	public void onDestroyView() {
		ViewUtils.hideKeyboard(requireActivity()); //make sure the keyboard is hidden
		// Resetting the flag lets the next view's first empty list load all commands again.
		if (binding.searchView != null) {
			binding.searchView.setExampleView(null);
			emptyListShown = false;
		}

		EventBus.getDefault().unregister(this);

		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Releases the launcher registered in onCreate.
		exploreLauncher.unregister();
		super.onDestroy();
	}

	/**
	 * The send listener is attached only when the search bar is shown. A sent query runs
	 * searchWithActions and hides the keyboard, while clearing opens the explore screen.
	 */
	public final void setupSearchView() {
		binding.setButtons(viewModel.buttonClicks);
		binding.setAssistantModel(viewModel);

		if (!hideSearchBar) {
			binding.searchView.setVisibility(View.VISIBLE);
			binding.searchView.setOnSendListener(new AssistantSearchView.OnSendListener() {
				@Override
				public void onSend(String query) {
					viewModel.searchWithActions(query);
					ViewUtils.hideKeyboard(requireActivity());
				}

				@Override
				public void onClear() {
					requestExplore();
				}
			});
		}
		if (!serviceCommand) {
			// On every state change the keyboard is raised only when no endpoint was passed. The
			// view state is then refreshed.
			binding.multiStateView.setStateChangedListener((state)
					->
					{

						// without an endpoint, show the keyboard for the query view
						if (StringUtils.isEmpty(getArguments().getString("endpoint"))) {
							ViewUtils.showKeyboard(getActivity(), binding.searchView.getQueryView());
						}
						binding.multiStateView.refreshViewState();
					}
			);
		}

		// A "search" query gets the search title and hides the explore view. Any other query gets
		// no title and, with the bar visible, a raised card with the session's hint.
		if (StringUtils.isNotEmpty(viewModel.getQuery()) && StringUtils.isEqual(viewModel.getQuery(),
				"search")) {
			// search context -> show the search title and hide the explore view
			setTitle(getString(R.string.search));
			binding.searchView.getExploreView().setVisibility(View.GONE);


		} else {
			// other contexts -> no title
			setTitle(null);

			if (!hideSearchBar) {

				// raise the search view, set its background, hide the context icon and set the hint
				binding.searchView.getSearchRootView().setElevation(getContext().getResources().getDimension(R.dimen.assistant_search_view_elevation));
				binding.searchView.getSearchRootView().setCardBackgroundColor(getContext().getResources().getColor(R.color.default_bg_color));


				binding.searchView.getSearchContextIcon().setVisibility(View.GONE);

				binding.searchView.getQueryView().setHint(SessionStore.getSearchHint());

			}
		}
	}


	/**
	 * Forwards all launch arguments to the view model, with service_command defaulting to false.
	 */
	public final void startSearch() {
		viewModel.startSearch(getArguments().getString("search_context"),
				getArguments().getString("query_text"),
				getArguments().getString("endpoint"),
				getArguments().getString("api_verb"),
				getArguments().getString("payload"),
				getArguments().getBoolean("service_command", false));
	}

	public final void setTitle(String title) {
		binding.titleText.setText(title);
	}

	/**
	 * The result of the explore activity arrives in onExploreResult.
	 */
	public final void requestExplore() {
		exploreLauncher.launch(null);
		Analytics.trackEvent("ADV:AssistantSearch:AllCommands:tap");
	}

	/**
	 * A fresh examples layout is built on each call and replaces the previous example view. For
	 * example, with one option and a cap of 2 it holds one example plus "and more".
	 */
	public final void addExampleButtons(List<PollOption> options) {
		CommandSearchExamplesBinding exampleBinding = CommandSearchExamplesBinding.inflate(getLayoutInflater());

		for (int i = 0; i < maxExampleCount && i < options.size(); i++) {
			final ApiButtonModel button = options.get(i).button;
			TextView textView = (TextView) getLayoutInflater().inflate(R.layout.command_examples_item_view, exampleBinding.mRoot, false);
			textView.setText(options.get(i).text);
			final int fi = i;
			textView.setOnClickListener(view -> onExampleClick(button, fi, view));
			exampleBinding.mRoot.addView(textView);
		}

		TextView textView = (TextView) getLayoutInflater().inflate(R.layout.command_examples_item_view, exampleBinding.mRoot, false);
		textView.setText(getString(R.string.and_more));
		textView.setOnClickListener(this::onMoreClick);
		exampleBinding.mRoot.addView(textView);

		binding.searchView.setExampleView(exampleBinding.getRoot());
	}

	public final void setupResults() {
		// Results
		resultsAdapter = new ResultsAdapter(viewModel);
		// Scrolls to the newest item whenever items are inserted.
		resultsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

			@Override
			public void onItemRangeInserted(int positionStart, int itemCount) {
				if (resultsAdapter.getItemCount() > 0)
					binding.recyclerView.smoothScrollToPosition(resultsAdapter.getItemCount() - 1);
			}
		});

		getResources().getDimensionPixelSize(R.dimen.half_padding);

		/**
		 * stack from the end unless the search bar is hidden.
		 */
		final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
		layoutManager.setStackFromEnd(!hideSearchBar);
		layoutManager.setReverseLayout(false);

		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setAdapter(resultsAdapter);

		// Hides the keyboard as soon as the user starts dragging the list.
		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				// Hide the keyboard
				if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
					ViewUtils.hideKeyboard(getActivity());
				}
			}
		});
	}

	@Nullable
	@Override
	public Toolbar getToolbar() {
		// Returns null before onCreateView has inflated the binding.
		return binding != null ? binding.toolbar : null;
	}

	/**
	 * Delivered on the main thread. Only ASSISTANT_COMMAND events with a payload run their button;
	 * all others are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(AssistantEvent<PollOption> e) {
		if (e.getType() == AssistantEvent.AssistantEventType.ASSISTANT_COMMAND && e.getPayload() != null) {
			runCommand(e.getPayload().button);
		}
	}
}
