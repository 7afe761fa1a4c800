package components

/** Whether the device has a validated internet connection. */
enum class ConnectivityStatus {
    ONLINE,
    OFFLINE,
}
