/*
 * Process-wide flags shared across screens, all false until set.
 */
package free.translate.all.language.translator.util

var isComingFromAd = false

var isFirstLoad = false

var isInterAdShowing = false

var isLanguageChanged = false

var isPurchased = false

var isRewardedAdShowing = false

var isSubscriptionScreenShow = false
