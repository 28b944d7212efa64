package collect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A map whose keys are regular expressions: {@link #get} returns the value of the first key, in insertion order,
 * that the whole looked-up text matches.
 */
public class RegexMap<K, V> extends LinkedHashMap<K, V> {

    @Override
    public V get(Object text) {
        if (text == null) {
            return null;
        }
        String value = text.toString();
        for (Map.Entry<K, V> entry : entrySet()) {
            if (Pattern.matches(entry.getKey().toString(), value)) {
                return entry.getValue();
            }
        }
        return null;
    }
}
