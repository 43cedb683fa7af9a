// Stand-in for the paywall SDK's product model (com.selnodex).
package com.selnodex.models

class SelnodexPaywallProduct(val vendorProductId: String, val localizedTitle: String, val localizedPrice: String)
