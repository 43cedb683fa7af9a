/*
 * Keeps per-screen experiment settings in memory, keyed by screen id: a refresh interval, a paused
 * flag and a native-refresh flag. Each getter returns a default for ids that were never set.
 */
package com.hm.admanagerx.experiments

internal object ExpRepo {
    private val screenRefreshTimes = mutableMapOf<String, Long>()
    private val screenPauseStates = mutableMapOf<String, Boolean>()
    private val screenNativeStates = mutableMapOf<String, Boolean>()

    /**
     * Example: getRefreshTime("home") before any setRefreshTime("home", …) returns 15000L.
     */
    fun getRefreshTime(screenId: String): Long = screenRefreshTimes[screenId] ?: 15000L
    fun setRefreshTime(screenId: String, time: Long) {
        screenRefreshTimes[screenId] = time
    }

    fun isScreenPaused(screenId: String): Boolean = screenPauseStates[screenId] ?: false
    fun setScreenPaused(screenId: String, isPaused: Boolean) {
        screenPauseStates[screenId] = isPaused
    }

    fun isNativeRefreshAd(screenId: String): Boolean = screenNativeStates[screenId] ?: false
    fun setNativeRefreshAd(screenId: String, isRefresh: Boolean) {
        screenNativeStates[screenId] = isRefresh
    }

    /**
     * Later reads of refresh time and pause state return the defaults again; the native-refresh
     * entry is kept.
     */
    fun clearScreen(screenId: String) {
        screenRefreshTimes.remove(screenId)
        screenPauseStates.remove(screenId)
    }

    /**
     * Empties all three maps, so every screen reads the getter defaults.
     */
    fun clearAll() {
        screenRefreshTimes.clear()
        screenPauseStates.clear()
        screenNativeStates.clear()
    }
}
