/*
 * The ad library's key-value store is the app's own (Data.TinyDB, one preferences file), so flags
 * the app stores (for example ads_removed) are read here too.
 */
package com.hm.admanagerx.utility

typealias TinyDB = free.translate.all.language.translator.Data.TinyDB
