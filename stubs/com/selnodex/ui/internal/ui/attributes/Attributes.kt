// Stand-in for the paywall SDK's internal attribute types (com.selnodex) that its element
// providers in src/main/java/com/selnodex/ui/internal/ui/element name.
package com.selnodex.ui.internal.ui.attributes

internal class Animation<T>

internal class DpOffset

internal class Rotation

internal class Scale
