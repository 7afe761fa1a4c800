package network

/** The connectivity monitor (app.network's) under the name the offline chip imports. */
typealias NetworkMonitor = app.network.NetworkMonitor
