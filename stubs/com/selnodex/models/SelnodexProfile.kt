// Stand-in for the paywall SDK's profile model (com.selnodex): access levels by name.
package com.selnodex.models

class SelnodexProfile(val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel(val isActive: Boolean)
}
