/*
 * Pairs a tab's icon resource with its display name.
 */
package free.translate.all.language.translator.model

data class TabData(var tabIcon: Int, var tabName: String)
