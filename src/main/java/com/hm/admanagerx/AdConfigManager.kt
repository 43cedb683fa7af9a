/*
 * The ad placements the app asks for by name. Each constant holds its default AdConfig; its adName
 * is the constant's name, the key AdConfig.fetchAdConfigFromRemote looks up in the remote list.
 * adType: 0 full screen, 1 banner, 2 native (for the experiment handlers: 1 banner first).
 */
package com.hm.admanagerx

enum class AdConfigManager(val adConfig: AdConfig) {
    CHAT_NATIVE_REFRESH_AD(AdConfig(adName = "CHAT_NATIVE_REFRESH_AD", adId = "chat_native_refresh", adType = 2, isAdLoadAgain = true)),
    CHAT_NATIVE_NO_REFRESH_AD(AdConfig(adName = "CHAT_NATIVE_NO_REFRESH_AD", adId = "chat_native_no_refresh", adType = 2)),
    CHAT_BANNER_REFRESH_AD(AdConfig(adName = "CHAT_BANNER_REFRESH_AD", adId = "chat_banner_refresh", adType = 1, isAdLoadAgain = true)),
    CHAT_BANNER_NO_REFRESH_AD(AdConfig(adName = "CHAT_BANNER_NO_REFRESH_AD", adId = "chat_banner_no_refresh", adType = 1)),
    HANDLE_CHAT_NATIVE_BANNER_EXP(AdConfig(adName = "HANDLE_CHAT_NATIVE_BANNER_EXP", adType = 2)),
    SAVE_CLEAR_DIALOG_INTER_AD(AdConfig(adName = "SAVE_CLEAR_DIALOG_INTER_AD", adId = "save_clear_dialog_inter", adType = 0)),
    FAV_NATIVE_AD(AdConfig(adName = "FAV_NATIVE_AD", adId = "fav_native", adType = 2)),
    HISTORY_NATIVE_AD(AdConfig(adName = "HISTORY_NATIVE_AD", adId = "history_native", adType = 2)),
    SAVED_CHATS_NATIVE_AD(AdConfig(adName = "SAVED_CHATS_NATIVE_AD", adId = "saved_chats_native", adType = 2)),
    LANGUAGE_SETTING_NATIVE_AD(AdConfig(adName = "LANGUAGE_SETTING_NATIVE_AD", adId = "language_setting_native", adType = 2)),
    LANGUAGE_SPLASH_NATIVE_AD(AdConfig(adName = "LANGUAGE_SPLASH_NATIVE_AD", adId = "language_splash_native", adType = 2)),
    SPLASH_FAIL_LANGUAGE_INTER_AD(AdConfig(adName = "SPLASH_FAIL_LANGUAGE_INTER_AD", adId = "splash_fail_language_inter", adType = 0)),
    EXIT_NATIVE_HANDLER(AdConfig(adName = "EXIT_NATIVE_HANDLER", adType = 2)),
    TRANSLATE_BUTTON_INTER_AD(AdConfig(adName = "TRANSLATE_BUTTON_INTER_AD", adId = "translate_button_inter", adType = 0, adShowCount = 5))
}
