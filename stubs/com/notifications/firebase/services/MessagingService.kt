// Stand-in for the push-notification helper module com.notifications.firebase (not served): no
// push service runs here. MainActivity calls its companion with the short names its decompiled
// code holds (the module's own names are unknown), when the user turns pro (a) and when
// notifications are on for a non-pro user (c); both do nothing.
package com.notifications.firebase.services

class MessagingService {
    companion object u {
        fun a() {
        }

        fun c() {
        }
    }
}
