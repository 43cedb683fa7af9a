/*
 * Runs TranslationDao calls on AsyncTask background threads and hands results back on the main
 * thread through listeners and a Sentinel posted on the EventBus. Both constructors start a full
 * load at once, so translations stays null until that LoadAllTask finishes, and getTranslations
 * returns null before then. Of the writes through insert, insertAll and delete, only insertAll
 * reports back, by calling the last completion listener that was set.
 */
package free.translate.all.language.translator.room;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import free.translate.all.language.translator.event.EventBus;
import free.translate.all.language.translator.event.Sentinel;

import java.util.ArrayList;
import java.util.List;

public class TranslationRepository {

  /**
   * Filled only by LoadAllTask.onLoaded on the main thread.
   */
  public List<TranslationTable> translations;
  public TranslationDao translationDao;

  OnTranslationsLoadedListener listener;
  OnCompleteListener completionListener;

  /** Loads all translations in the background and passes them to the listener. */
  public TranslationRepository(Application application, OnTranslationsLoadedListener listener) {

    this.listener = listener;
    TranslationDb db = TranslationDb.getInstance(application);
    translationDao = db.getTranslationDao();

    loadAll();
  }

  public TranslationRepository(Application application) {

    TranslationDb db = TranslationDb.getInstance(application);
    translationDao = db.getTranslationDao();

    loadAll();
  }

  public List<TranslationTable> getTranslations(){
    return translations;
  }

  /**
   * Starts a favorites load whose result reaches the given listener later; the list returned is
   * what translations holds now, not those favorites.
   */
  public List<TranslationTable> loadTranslations(Context context, OnTranslationsLoadedListener listener){

    LoadTranslationsTask task = new LoadTranslationsTask();
    task.execute(listener);
    return translations;
  }

  public void insert(TranslationTable TranslationTable){
    new InsertTask().execute(TranslationTable);
  }

  /**
   * The listener is stored on the repository, so if a second call replaces it before the first
   * task finishes, the first completion calls the newer listener.
   */
  public void insertAll(List<TranslationTable> TranslationTables, OnCompleteListener completionListener){
        this.completionListener = completionListener;
    new InsertAllTask().execute(TranslationTables);
  }

  public void loadAll(){
    new LoadAllTask().execute();
  }

  /**
   * Writes the entity's own isfav value to the row with its id; no row is removed.
   */
  public void delete(TranslationTable TranslationTables){
    new DeleteTask().execute(TranslationTables);
  }

  public interface OnCompleteListener{
    void onComplete();
  }

  public class LoadTranslationsTask extends AsyncTask<OnTranslationsLoadedListener, Void, List<TranslationTable>> {

  OnTranslationsLoadedListener listener;

  @Override
  protected List<TranslationTable> doInBackground(OnTranslationsLoadedListener... listener) {
    this.listener = listener[0];
    return translationDao.getFavorites(true);
  }

  @Override
  protected void onPostExecute(List<TranslationTable> result) {
    notifyLoaded(result);
  }

    // hands the loaded result to the listener
    protected void notifyLoaded(List<TranslationTable> result){
    // The cast to ArrayList holds only when the DAO returns an ArrayList.
    if(listener!=null)
      listener.onTranslationsLoaded((ArrayList<TranslationTable>) result);
    // The Sentinel is posted even when there is no listener, so bus subscribers hear of each
    // completed load.
    EventBus.getInstance().post(new Sentinel());
  }
}

  public class InsertAllTask extends AsyncTask<List<TranslationTable>, Void, Void> {

    @Override
    protected Void doInBackground(List<TranslationTable>... TranslationTables) {
      translationDao.insertAll(TranslationTables[0]);
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
      if(completionListener!=null)
        completionListener.onComplete();
    }
  }

  public class LoadAllTask extends AsyncTask<Void, Void, List<TranslationTable>> {

    @Override
    protected List<TranslationTable> doInBackground(Void... voids) {

      return translationDao.getAll();
    }

    @Override
    protected void onPostExecute(List<TranslationTable> result) {
      onLoaded(result);
    }

    protected void onLoaded(List<TranslationTable> result){
      // The shared list is replaced before anyone is notified, so listeners and later
      // getTranslations calls see the same result.
      translations = result;
      if(listener!=null)
        listener.onTranslationsLoaded((ArrayList<TranslationTable>) TranslationRepository.this.translations);
      EventBus.getInstance().post(new Sentinel());
    }
  }

  public class InsertTask extends AsyncTask<TranslationTable, Void, Void> {

    @Override
    protected Void doInBackground(TranslationTable... TranslationTables) {
      translationDao.insert(TranslationTables[0]);
      return null;
    }
  }

  public class DeleteTask extends AsyncTask<TranslationTable, Void, Void> {

    @Override
    protected Void doInBackground(TranslationTable... TranslationTables) {

      TranslationTable s = TranslationTables[0];
      translationDao.updateFavorite(s.isfav, s.id);
      return null;
    }
  }


}
