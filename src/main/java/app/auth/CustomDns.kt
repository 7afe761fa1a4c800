package app.auth

import okhttp3.Dns
import java.net.InetAddress

/** Resolves host names with the system resolver. */
class CustomDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
}
