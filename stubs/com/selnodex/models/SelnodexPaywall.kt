// Stand-in for the paywall SDK's paywall model (com.selnodex).
package com.selnodex.models

class SelnodexPaywall(val placementId: String, val name: String)
