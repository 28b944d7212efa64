package app.assistant.actions;

import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;

import app.assistant.model2.AssistantMessage;
import app.cache2.ProgramStore;
import com.weldatra.advodroid.model.Program;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import text.StringUtils;

/**
 * Holds the message history and publishes a fresh copy to results after each change;
 * suggestionButtons holds the buttons of the latest categories message.
 */
public class MessageProcessor {
    public final MutableLiveData<List<AssistantMessage>> results;
    public final ArrayList<AssistantMessage> messages = new ArrayList<>();
    public final AssistantMessage progressItem = new AssistantMessage(AssistantMessage.MessageType.PROGRESS_SEARCH);
    public final ObservableList<ApiButtonModel> suggestionButtons;
    public String searchContext;

    @Inject
    public ProgramStore mProgramDataCacheManager;

    public MessageProcessor(MutableLiveData<List<AssistantMessage>> results, ObservableList<ApiButtonModel> suggestionButtons, String searchContext) {
        // Injection must come before attachAvatar below, which reads mProgramDataCacheManager.
        WeldaTraApplication.getAppEntryPoint().injectMessageProcessor(this);
        this.results = results;
        this.suggestionButtons = suggestionButtons;
        this.searchContext = searchContext;
        attachAvatar(progressItem);  //in the search context the progress item shows an avatar too
    }

    public void addMessage(AssistantMessage m) {
        attachAvatar(m);
        removeProgressAndErrors();
        messages.add(m);
        publish();
    }

    public void addMessages(final List<AssistantMessage> ms) {
        // A categories message with buttons is moved into suggestionButtons and removed from ms
        // itself, so the caller's list must support removal and is changed; one without buttons
        // stays as a message.
        ListIterator<AssistantMessage> iterator = ms.listIterator();
        while (iterator.hasNext()) {
            AssistantMessage m = iterator.next();
            if (m.type == AssistantMessage.MessageType.ASSISTANT_CATEGORIES) {
                // extract the suggestion buttons from the response
                if (m.buttons != null && !m.buttons.isEmpty()) {
                    suggestionButtons.clear();
                    suggestionButtons.addAll(m.buttons);
                    iterator.remove();
                }
            }
            attachAvatar(m);
        }

        messages.addAll(ms);

        // Cleanup progress
        messages.remove(progressItem);

        publish();
    }

    public void addUserMessage(String query, boolean showProgress) {
        // An empty query changes nothing, suggestions included.
        if (StringUtils.isNotEmpty(query)) {
            removeProgressAndErrors();
            messages.add(new AssistantMessage(query, AssistantMessage.MessageType.USER));
            if(showProgress) {
                messages.add(progressItem);
            }
            suggestionButtons.clear();
            publish();
        }
    }

    public final void removeProgressAndErrors() {
        // Walk back through the list removing progress items, errors and the item before each error
        boolean removeError = false;
        // Example: [A, B, ERROR, C, PROGRESS] becomes [A, C]. With two errors in a row the second
        // removes the first as its preceding item, so the item before the first error stays.
        ListIterator<AssistantMessage> iterator = messages.listIterator(messages.size());

        while (iterator.hasPrevious()) {
            AssistantMessage current = iterator.previous();
            if (removeError) {
                iterator.remove();
                removeError = false;
                // drop the item that preceded the error
                continue;
            }
            if (current.type == AssistantMessage.MessageType.ERROR || current.type == AssistantMessage.MessageType.PROGRESS_SEARCH) {
                iterator.remove();
                removeError = current.type == AssistantMessage.MessageType.ERROR;
            }
        }
    }

    public final void publish() {
        // create a new list each time to force invalidation
        results.setValue(new ArrayList<AssistantMessage>(messages));
    }
    /**
    *
    * In the search context, attaches the program icon as avatar to a message
    * whose api model or avatar is missing.
    *
    **/
    public final void attachAvatar(AssistantMessage m) {
        // The literal on the left keeps a null searchContext from throwing.
        if ("search".equalsIgnoreCase(searchContext)) {
            AssistantMessageApiModel mApiModel = m.apiModel;
            // Set avatar from the program store only if the api model has no avatar info
            if(mApiModel == null || mApiModel.avatar == null) {
                Program program = mProgramDataCacheManager.getProgram();
                // Without a stored program the avatar gets a null URL.
                String orgLogoURL = program != null ? program.getIconImageUrl() : null;
                AvatarInfo avatarInfo = new AvatarInfo(orgLogoURL);
                m.setAvatar(avatarInfo);
            }

        }
    }


}
