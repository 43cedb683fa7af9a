/*
 * Lists the two kinds of Facebook ad: a native banner or a full native ad.
 */
package com.example.nativebannerexpirement

enum class FacebookAd {
    Native_Banner,
    Native
}
