/*
 * Defines string keys that can be used only inside this file, for settings such as the rating
 * prompt, agreement to terms, auto-detection, purchases and the last languages chosen on each
 * screen.
 */
@file:JvmName("DataRepositoryKt")

package free.translate.all.language.translator.Data

private const val USER_SUBMIT_RATING = "user_submit_rating"
private const val AGREED_WITH_TERMS_KEY = "agreed_with_terms"
private const val AUTO_DETECTION_PURCHASED = "spKeyHsPurchasedAutoDetect"
private const val AUTO_DETECTION_SELECTED = "spKeyHsAutoDetectSel"
private const val LAST_SELECTED_SOURCE_LANG_CODE = "lastSelectedSourceLanCode"
private const val SHOW_SUBSCRIPTION_ONE_TIME = "show_sub_one_time"
private const val LAST_SELECTED_DEST_LANG_CODE = "lastSelectedDestLanCode"
private const val LAST_SELECTED_CAM_SOURCE_LANG_CODE = "lastSelectedCameraSourceLanCode"
private const val LAST_SELECTED_CAM_DEST_LANG_CODE = "lastSelectedCameraDestinationLanCode"
/**
 * These two conversation keys hold list positions rather than language codes, unlike the keys
 * above them.
 */
private const val LAST_SELECTED_CONV_SOURCE_LANG_POS = "lastSelectedConverSourceLanPos_new"
private const val LAST_SELECTED_CONV_DEST_LANG_POS = "lastSelectedConverDestLanPos_new"
private const val PURCHASE_CHARACTER = "spKeyHsPurchasedCharacters"
