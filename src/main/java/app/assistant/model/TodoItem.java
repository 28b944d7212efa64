/*
 * A to-do entry card that maps id, headline, url and icon url onto the base card's id, title,
 * detail and image fields.
 */
package app.assistant.model;

import java.util.Objects;

public class TodoItem extends BaseCard {

    public TodoItem(String todoId, String headline, String url, String iconUrl) {
        this.id = todoId;
        this.title = headline;
        this.detail = url;
        this.image = iconUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass())
            return false;

        TodoItem that = (TodoItem) o;

        // Equality ignores id and image, so items with the same headline and url are equal.
        return Objects.equals(title, that.title)
                && Objects.equals(detail, that.detail);
    }
}
