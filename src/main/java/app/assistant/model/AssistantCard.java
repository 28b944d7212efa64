package app.assistant.model;

import androidx.databinding.ObservableField;

import com.weldatra.advodroid.assistantredux.AssistantSectionType;

public class AssistantCard<T> extends CardData<T> {
    public String header;
    public AssistantSectionType cardType;
    public String title;
    public String summary;

    public ObservableField<String> headerText = new ObservableField<>();

    public int layoutId;

    /** The layout of the card's items: the view type the bindings inflate each item with. */
    public int getItemLayoutId() {
        return viewType;
    }

    public void setItemLayoutId(int itemLayoutId) {
        viewType = itemLayoutId;
    }

    public String getTitle() {
        return title;
    }
}
