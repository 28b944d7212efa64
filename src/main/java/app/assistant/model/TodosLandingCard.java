package app.assistant.model;

import com.weldatra.advodroid.assistantredux.AssistantSectionType;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.Objects;

public class TodosLandingCard extends LandingCard<TodoItem> {

    public TodosLandingCard(String header, String headerText) {
        columnCount.set(3);

        cardType = AssistantSectionType.TODO;
        this.header = header;

        maxItems.set(3);

        this.headerText.set(headerText);

        layoutId = R.layout.assistant_landing_card_todos;
        viewType = R.layout.assistant_landing_item_todos;
        // Sets a chevron like the notifications card does. The quick actions card leaves its
        // chevron at 0.
        chevronResId.set(R.drawable.ic_assistant_card_right_chevron);
        iconResId.set(R.drawable.ic_assistant_todos_icon_redux);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass())
            return false;

        TodosLandingCard that = (TodosLandingCard) o;

        return Objects.equals(headerText.get(), that.headerText.get()) && iconResId.get() == that.iconResId.get()
                && Objects.equals(header, that.header);
    }
}
