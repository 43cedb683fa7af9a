/*
 * Callback that receives a loaded list of TranslationTable rows.
 */
package free.translate.all.language.translator.room;

import free.translate.all.language.translator.Data.room.TranslationTable;

import java.util.ArrayList;

public interface OnTranslationsLoadedListener {
  void onTranslationsLoaded(ArrayList<TranslationTable> translationlist);
}
