package headers;

import java.util.Iterator;
import java.util.Map;

/**
 * A collection of headers. Follows the same pattern as an Iterable
 */
public interface Headers
        extends Iterable<Map.Entry<String, String>>
{
    @Override
    Iterator<Map.Entry<String, String>> iterator();
}
