/*
 * Integer codes one to five naming five distinct ad formats.
 */
package com.hm.admanagerx

const val BANNER_AD=1
const val NATIVE_AD=2
const val INTER_AD=3
const val APP_OPEN_AD=4
const val REWARDED_AD=5
