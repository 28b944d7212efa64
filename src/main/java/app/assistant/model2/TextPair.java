/*
 * Data-binding holder for two strings read from a list's first two entries; a shorter list makes
 * get throw.
 */
package app.assistant.model2;

import java.util.List;

public class TextPair extends androidx.databinding.BaseObservable {
    public String first;
    public String second;

    public TextPair(List<String> pair) {
        if (pair.get(0) != null)
            first = pair.get(0);
        if (pair.get(1) != null)
            second = pair.get(1);
    }
}
