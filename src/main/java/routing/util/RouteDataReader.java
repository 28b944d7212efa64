package routing.util;

/**
 * Reads the route data that generated registries store as string chunks (one char per byte).
 */
public final class RouteDataReader {

    private RouteDataReader() {
    }

    public static byte[] fromStrings(String[] chunks) {
        int length = 0;
        for (String chunk : chunks) {
            length += chunk.length();
        }
        byte[] data = new byte[length];
        int offset = 0;
        for (String chunk : chunks) {
            for (int i = 0; i < chunk.length(); i++) {
                data[offset++] = (byte) chunk.charAt(i);
            }
        }
        return data;
    }
}
