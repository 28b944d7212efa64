/*
 * Holds one assistant bootstrap entry: its title, list position, action URL and the
 * AssistantBootStrapItem it was built from, plus a label.
 */
package app.assistant4;

import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;

public class AssistantBootStrapEntry {
    public int position;
    public String title;
    public String label;
    public String actionUrl;
    public AssistantBootStrapItem bootStrapItem;

    public AssistantBootStrapEntry(String title, AssistantBootStrapItem bootStrapItem, int position,
                                   String actionUrl) {
        this.title = title;
        this.bootStrapItem = bootStrapItem;
        this.position = position;
        this.actionUrl = actionUrl;
    }

    /**
     * The label is not a constructor argument, so getLabel returns null until setLabel is called
     * or the public field is assigned.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public AssistantBootStrapItem getBootStrapItem() {
        return bootStrapItem;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public String getActionUrl() {
        return actionUrl;
    }


}
