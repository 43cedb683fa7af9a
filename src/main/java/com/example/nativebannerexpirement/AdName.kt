/*
 * Names the logical ad slots that placements are grouped under.
 */
package com.example.nativebannerexpirement

enum class AdName {
    Splash,
     HomeNative,
    HomeBanner,
}
