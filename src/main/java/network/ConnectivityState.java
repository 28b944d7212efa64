package network;

/** Whether the device has a connected network. */
public enum ConnectivityState {
    CONNECTED,
    DISCONNECTED
}
