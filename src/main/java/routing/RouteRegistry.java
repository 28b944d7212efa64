package routing;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.List;
import java.util.Set;

/**
 * Base of the generated route registries: holds the deep link entries of one module and hands
 * the first entry whose template matches a uri to DeepLinkDispatch's delegate.
 */
public abstract class RouteRegistry implements Parser {

    private final List<DeepLinkEntry> entries;

    /**
     * @param entries the module's routes, matched in order
     * @param routeData packed route data of the newer generated form; these registries list their
     *                  entries and hand an empty one
     * @param pathSegmentReplacementKeys runtime path placeholders; none are configured here
     */
    public RouteRegistry(List<DeepLinkEntry> entries, byte[] routeData,
                         Set<String> pathSegmentReplacementKeys) {
        this.entries = entries;
    }

    @Override
    public DeepLinkEntry parseUri(String uri) {
        for (DeepLinkEntry entry : entries) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        return null;
    }
}
