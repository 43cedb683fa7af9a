/*
 * DAO contract for reading all or only favorite translations, inserting them, and setting a row's
 * favorite flag by id.
 */
package free.translate.all.language.translator.room;

import java.util.List;

public interface TranslationDao {

  List<TranslationTable> getFavorites( boolean isfav);

  List<TranslationTable> getAll();

  public void insertAll(List<TranslationTable> list);

  public void insert(TranslationTable TranslationTable);

  public void updateFavorite(boolean isfav, int id);
}
