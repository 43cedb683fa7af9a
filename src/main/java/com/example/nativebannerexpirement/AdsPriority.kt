/*
 * Lists ad source priority options, either single sources or two-source orderings.
 */
package com.example.nativebannerexpirement

enum class AdsPriority {
    ADMOB, FACEBOOK, ADMOB_FACEBOOK, FACEBOOK_ADMOB
}
