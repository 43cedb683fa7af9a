/*
 * Saves and queries chat messages through a Room DAO. Each database call runs on its own
 * AsyncTask, off the calling thread, and the outcome goes to a ChatCallback on the main thread.
 * Every public method first replaces the stored callback and then starts a fresh task. Tasks read
 * that shared field only when they finish, so when calls overlap, every result goes to the
 * callback of the most recent call. Saving stamps a batch of messages with one generated id, and
 * deleting saved messages removes rows by that id.
 */
package free.translate.all.language.translator.e;

import android.app.Application;
import android.os.AsyncTask;

import free.translate.all.language.translator.model.ChatMessage;
import free.translate.all.language.translator.room.ChatMessageDao;
import free.translate.all.language.translator.room.TranslationDb;

import java.util.List;
import java.util.UUID;

public class ChatRepository {

    ChatMessageDao dao;
    /**
     * Shared by all tasks and read in onPostExecute, not captured when a task starts.
     */
    ChatCallback callback;



    public interface ChatCallback {

        void onMessagesLoaded(List<ChatMessage> chats);
        void onSaved(boolean saved);
        void onDeleted(boolean deleted);
    }

    public ChatRepository(Application application, ChatCallback callback) {
        // An exception while opening the database is only printed, leaving dao null.
        try {
            this.callback = callback;
            TranslationDb db = TranslationDb.getInstance(application);
            dao = db.getChatMessageDao();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result arrives through onMessagesLoaded; the list is null if the query threw.
     */
    public void loadAll(ChatCallback callback){
        this.callback = callback;
        LoadAllTask loadAllTask = new LoadAllTask();
        loadAllTask.execute();


    }


    /**
     * The conversation id becomes the task's single argument; the task reads only the first
     * element.
     */
    public void loadByKey(String conversationId, ChatCallback callback){
        this.callback = callback;
        LoadByKeyTask loadByKeyTask = new LoadByKeyTask();
        loadByKeyTask.execute(conversationId);


    }


    /**
     * onSaved(true) is reported only if every insert in the list completed without throwing.
     */
    public void saveMessages(List<ChatMessage> list, ChatCallback callback){
        this.callback = callback;
        SaveMessagesTask saveMessagesTask = new SaveMessagesTask();
        saveMessagesTask.execute(list);
    }

    public void clearAll(ChatCallback callback){
        this.callback = callback;
        ClearAllTask clearAllTask = new ClearAllTask();
        clearAllTask.execute();
    }

    /**
     * The task hands the list to dao.updateAll and reports onDeleted(true) when the returned count
     * is above zero.
     */
    public void deleteMessages(List<ChatMessage> list, ChatCallback callback){
        this.callback = callback;
        DeleteListTask deleteListTask = new DeleteListTask();
        deleteListTask.execute(list);
    }

    /**
     * For each message, deletes by its savedID; the reported result depends on the list size, not
     * on the rows removed.
     */
    public void deleteSavedMessages(List<ChatMessage> list, ChatCallback callback){
        this.callback = callback;
        DeleteSavedTask deleteSavedTask = new DeleteSavedTask();
        deleteSavedTask.execute(list);
    }



    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread, so the DAO
     * query and the callback each run on the thread they need.
     */
    public class LoadAllTask extends AsyncTask<Void, Integer, List<ChatMessage>> {


        @Override
        protected List<ChatMessage> doInBackground(Void... voids) {
            return loadAllInBackground(voids);
        }

        private List<ChatMessage> loadAllInBackground(Void[] voids) {
            List<ChatMessage> chats = null;
            try {
                chats = dao.getAll();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return chats;

        }

        @Override
        protected void onPostExecute(List<ChatMessage> messages) {
            onLoadAllFinished(messages);
        }

        private void onLoadAllFinished(List<ChatMessage> messages) {
            super.onPostExecute(messages);

            if (callback != null)
                callback.onMessagesLoaded(messages);

        }
    }

    public class LoadByKeyTask extends AsyncTask<String, Integer, List<ChatMessage>> {


        @Override
        protected List<ChatMessage> doInBackground(String... strings) {
            return loadByKeyInBackground(strings);
        }

        private List<ChatMessage> loadByKeyInBackground(String[] strings) {
            List<ChatMessage> chats = null;
            try {
                // Only the first vararg is used; loadByKey always passes exactly one id.
                chats = dao.getByConversation(strings[0]);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return chats;

        }

        @Override
        protected void onPostExecute(List<ChatMessage> messages) {
            onLoadByKeyFinished(messages);
        }

        private void onLoadByKeyFinished(List<ChatMessage> messages) {
            super.onPostExecute(messages);

            if (callback != null)
                callback.onMessagesLoaded(messages);

        }
    }

    public class SaveMessagesTask extends AsyncTask<List<ChatMessage>, Integer, Boolean> {


        @Override
        protected Boolean doInBackground(List<ChatMessage>... lists) {
            return saveInBackground(lists);
        }

        private Boolean saveInBackground(List<ChatMessage>[] lists) {
            boolean saved = false;
            try {

                List<ChatMessage> list = lists[0];
                // One UUID is made per call and shared by every message in the list, so later
                // deleting by that id removes the whole batch. For example, saving three messages
                // gives all three the same savedID string.
                UUID savedID = UUID.randomUUID();
                // If an insert throws partway through, earlier rows stay inserted but saved
                // remains false.
                for (ChatMessage message : list){
                    message.setSavedID(savedID.toString());
                    dao.insert(message);

                }
                saved = true;


            } catch (Exception e) {
                e.printStackTrace();
            }
            return saved;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            onSaveFinished(aBoolean);
        }

        private void onSaveFinished(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            if (callback != null)
                callback.onSaved(aBoolean);

        }
    }

    public class ClearAllTask extends AsyncTask<Void,Integer,Void>{


        @Override
        protected Void doInBackground(Void... voids) {
            return clearInBackground(voids);
        }

        private Void clearInBackground(Void[] voids) {
            try {
                 dao.deleteAll();


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onClearFinished(aVoid);
        }

        private void onClearFinished(Void aVoid) {
            super.onPostExecute(aVoid);
            // Always reports true, because any exception from deleteAll was already caught and
            // printed.
            if (callback != null)
                callback.onDeleted(true);

        }
    }

    public class DeleteListTask extends AsyncTask<List<ChatMessage>, Integer, Integer> {
        @Override
        protected Integer doInBackground(List<ChatMessage>... lists) {
            return deleteListInBackground(lists);
        }

        private Integer deleteListInBackground(List<ChatMessage>[] lists) {

            List<ChatMessage> messages = lists[0];
           // The count comes from updateAll: for example, 3 gives onDeleted(true) and 0 gives
           // onDeleted(false).
           return  dao.updateAll(lists[0]);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            onDeleteListFinished(integer);
        }

        private void onDeleteListFinished(Integer integer) {
            super.onPostExecute(integer);
            // Unboxes the count; any value above zero counts as success.
            if (integer>0){
                callback.onDeleted(true);
            }
            else {
                callback.onDeleted(false);
            }

        }
    }

    public class DeleteSavedTask extends AsyncTask<List<ChatMessage> ,Integer, Integer>{

        @Override
        protected Integer doInBackground(List<ChatMessage>... lists) {
            return deleteInBackground(lists);
        }

        private Integer deleteInBackground(List<ChatMessage>[] lists) {
            List<ChatMessage> list = lists[0];
            for (ChatMessage message : list) {

                // Messages from the same saved batch share a savedID, so two of them issue two
                // deletes for the same id and the second removes nothing further.
                dao.deleteByConversation(message.savedID);
            }
            // Returns the input size rather than a row count, so an empty list yields 0 and
            // onDeleted(false).
            return list.size();
        }

        @Override
        protected void onPostExecute(Integer integer) {
            onDeleteFinished(integer);
        }

        private void onDeleteFinished(Integer integer) {
            super.onPostExecute(integer);
            if (integer>0){
                callback.onDeleted(true);
            }
            else
                callback.onDeleted(false);

        }
    }



}
