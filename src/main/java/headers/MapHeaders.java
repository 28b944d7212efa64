/*
 * Exposes a string map as Headers by iterating its entry set; the map is kept by reference, not
 * copied.
 */
package headers;

import java.util.Iterator;
import java.util.Map;

public class MapHeaders
        implements Headers
{
    public final Map<String, String> entries;

    public MapHeaders(Map<String, String> entries)
    {
        this.entries = entries;
    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator()
    {
        return entries.entrySet().iterator();
    }
}
