/*
 * Setters of the process-wide flags in Common.kt, in the call form the screens use.
 */
package free.translate.all.language.translator.util

fun setComingFromAd(value: Boolean) { isComingFromAd = value }

fun setFirstLoad(value: Boolean) { isFirstLoad = value }

fun setRewardedAdShowing(value: Boolean) { isRewardedAdShowing = value }

fun setSubscriptionScreenShow(value: Boolean) { isSubscriptionScreenShow = value }
