/*
 * Lists saved chat conversations, one row per conversation, and lets the user open them, delete
 * selected ones or clear them all. The override e(Bundle) builds a TranslationRepository and a
 * ChatRepository, then loads all messages. assignConversationNames groups those messages on a
 * background AsyncTask and pushes the grouped list into the ChatAdapter that displayConversations
 * created. Row positions index into the conversations field, so it and the adapter must hold the
 * same list. Selection state lives in selectionMode, actionMode and adapter.checkedCount; the
 * long-press callback sets it, and a delete or the end of the action mode clears it.
 */
package free.translate.all.language.translator.Fragments;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import free.translate.all.language.translator.MainActivity;
import free.translate.all.language.translator.R;
import free.translate.all.language.translator.TranslationRepository;
import free.translate.all.language.translator.adapter.ChatAdapter;
import free.translate.all.language.translator.e.ChatRepository;
import free.translate.all.language.translator.event.EventBus;
import free.translate.all.language.translator.event.Sentinel;
import free.translate.all.language.translator.model.ChatMessage;
import free.translate.all.language.translator.room.OnTranslationsLoadedListener;
import free.translate.all.language.translator.room.TranslationTable;
import free.translate.all.language.translator.util.AdManager;
import free.translate.all.language.translator.util.SnackbarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationHistoryFragment extends Fragment implements ChatAdapter.OnChatItemClickListener, OnTranslationsLoadedListener {
    RecyclerView recyclerView;
    View rootView;
    /**
     * Starts as the raw message list in e(Bundle), then the background grouping in
     * assignConversationNames replaces it with the grouped list; onItemClick indexes it by adapter
     * position.
     */
    List<ChatMessage> conversations;
    AdManager prefs;
    TranslationRepository repository;
    /**
     * Holds the result of the EventBus chain in subscribeToEvents; a() is called on it before it
     * is replaced and when a Sentinel event arrives.
     */
    a.a.b.a_2 subscription;
    ProgressBar progressBar;
    RelativeLayout emptyContainer;
    ChatAdapter adapter;
    /**
     * Any event that is not a Sentinel is ignored; a Sentinel hides the progress bar, then calls
     * a() on subscription, which subscribeToEvents must already have set.
     */
    private void onHistoryEvent(Object event) {
        if (event instanceof Sentinel) {
            hideProgress();
            subscription.a();
        }
    }

    ChatRepository chatStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_history, null);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar3);
        emptyContainer = (RelativeLayout) rootView.findViewById(R.id.noRecordContainer);
        subscribeToEvents();
        return rootView;
    }

    /**
     * Hands the messages to the host only when n() is non-null; the result is cast to
     * MainActivity, so any other host makes the cast throw, and that exception is printed rather
     * than rethrown.
     */
    public void openConversation(Intent intent, List<ChatMessage> messages) {
        try {
            if (n() != null) {
                MainActivity mainActivity = (MainActivity) n();
                mainActivity.showConversationResult(intent, messages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }
    ActionMode actionMode;
    /**
     * True while the contextual selection is active; onItemClick then toggles rows instead of
     * opening a conversation.
     */
    boolean selectionMode = false;
    List<Integer> selectedIds;
    @Override
    public void onItemLongClick(final View view, final int position) {
        // Reset before the action mode starts so the count covers only rows checked in this
        // session; the callback below checks the pressed row.
        adapter.checkedCount = 0;
        try {
            ((AppCompatActivity)l()).b(new ActionMode.Callback() {


                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    try {
                        deleteSelected();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                public boolean a(ActionMode mode, Menu menu) {
                    try {
                        actionMode = mode;
                        n().getMenuInflater().inflate(R.menu.contextual_menu, menu);
                        selectionMode = true;
                        selectedIds = new ArrayList<>();
                        adapter.toggleChecked(position);
                        updateSelectionCount();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                @Override
                public boolean b(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    selectionMode = false;
                    adapter.uncheckAll();
                    adapter.checkedCount = 0;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTranslationsLoaded(ArrayList<TranslationTable> translations) {
        hideProgress();
    }

    /**
     * Builds the list UI and the adapter; every method that touches adapter needs this to have run
     * first. The empty view follows messages itself, so null or empty shows it. messages must be
     * an ArrayList, since the cast below throws for any other List.
     */
    public void displayConversations(List<ChatMessage> messages) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rc);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(n(), LinearLayoutManager.VERTICAL, false);

        if (messages != null && messages.size() != 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
        // When called from e(Bundle), messages is the list returned by assignConversationNames,
        // which its background task fills after this point.
        adapter = new ChatAdapter((ArrayList<ChatMessage>) messages, chatStore);
        adapter.setListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.a(new DividerItemDecoration(n(), DividerItemDecoration.VERTICAL));
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * If a subscription already exists, a() is called on it before the field is overwritten by the
     * new chain, so only the newest one stays in the field.
     */
    public void subscribeToEvents() {
        if (subscription != null) {
            subscription.a();
        }
        subscription = EventBus.getInstance().getSubject()
                .a(a.a.a.b.a_2.a())
                .a(this::onHistoryEvent);
    }

    public void hideEmptyView() {
        emptyContainer.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        emptyContainer.setVisibility(View.VISIBLE);
    }



    /**
     * With three rows checked, the text passed to actionMode.b is "3 selected"; nothing happens
     * until the action mode exists.
     */
    public void updateSelectionCount() {
        try {
            if (actionMode != null) {
                actionMode.b(adapter.checkedCount + " selected");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Clears the count and the selection flag before deleting the adapter's checked messages. The
     * list refreshes only when onDeleted calls reloadHistory, while the snackbar appears at once
     * without waiting for the delete.
     */
    public void deleteSelected() {
        adapter.checkedCount = 0;
        selectionMode = false;
        adapter.getCheckedMessages();
        chatStore.deleteSavedMessages(adapter.getCheckedMessages(), new ChatRepository.ChatCallback() {
            @Override
            public void onSaved(boolean saved) {

            }

            @Override
            public void onMessagesLoaded(List<ChatMessage> messages) {

            }

            @Override
            public void onDeleted(boolean deleted) {
                try {
                    reloadHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (actionMode != null) {
            actionMode.c();
        }
        SnackbarUtils.showSnackbar(recyclerView, "Items Deleted");
    }

    public void initPrefs() {
        prefs = new AdManager(n());
    }

    /**
     * Empties the adapter and shows the empty view right away without waiting for clearAll; its
     * callback does nothing, so no reload follows.
     */
    public void clearHistory() {
        try {
            adapter.clearMessages();
            chatStore.clearAll(new ChatRepository.ChatCallback() {
                @Override
                public void onSaved(boolean saved) {

                }

                @Override
                public void onMessagesLoaded(List<ChatMessage> messages) {

                }

                @Override
                public void onDeleted(boolean deleted) {

                }
            });
            showEmptyView();
            SnackbarUtils.showSnackbar(rootView, "Clearing History");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls repository.getTranslations, then loads all chat messages on an AsyncTask background
     * thread. It passes them to assignConversationNames, which regroups them and replaces the
     * adapter contents.
     */
    public void reloadHistory() {
        try {
            repository.getTranslations();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    chatStore.loadAll(new ChatRepository.ChatCallback() {
                        @Override
                        public void onSaved(boolean saved) {

                        }

                        @Override
                        public void onMessagesLoaded(List<ChatMessage> messages) {
                            try {
                                assignConversationNames(messages);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDeleted(boolean deleted) {

                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }
    /**
     * Returns the new list at once, still empty. It fills only when the background task runs, and
     * onPostExecute then hands that same list to adapter.replaceMessages, so callers holding it
     * see it change later.
     */
    public List<ChatMessage> assignConversationNames(List<ChatMessage> messages) {
        List<ChatMessage> conversationList = new ArrayList<>();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                try {
                    int[] count = new int[messages.size()];

                    ArrayList<String> savedIds = new ArrayList<>();
                    // Collects every savedID with duplicates kept, so Collections.frequency can
                    // count how many messages share each one.
                    for (ChatMessage message: messages) {
                        savedIds.add(message.savedID);
                    }
                    int currentConv = 0;
                    int cnt=0;
                    for (int i=0; i<messages.size(); i++) {
                        // A message starts a new conversation row only if no ChatMessage equal to
                        // it, as ChatMessage.equals judges, is already in the list.
                        if (!conversationList.contains(messages.get(i))) {
                            currentConv++;
                            // Only a name equal to "Conversation", ignoring case, gets a number:
                            // the third new row named "conversation" becomes "Conversation 3", and
                            // any other name stays as it is.
                            if (messages.get(i).conversation.equalsIgnoreCase("Conversation")) {
                                messages.get(i).conversation = "Conversation "+currentConv;
                            }
                            // total is the number of messages with this savedID; if five messages
                            // share it, total is 5.
                            int num = Collections.frequency(savedIds, messages.get(i).savedID);
                            messages.get(i).total = num;
                            conversationList.add(messages.get(i));
                            cnt=0;
                        } else {
                            cnt++;
                            count[i] = cnt;
                        }
                    }
                    if (conversationList.size()==0 && messages.size()>0) {
                        messages.get(0).conversation = "Conversation 1";
                        messages.get(0).total = messages.size();
                        conversationList.add(messages.get(0));
                    }
                    // Published from the background thread; onItemClick reads it, so positions
                    // match the rows given to the adapter.
                    conversations = conversationList;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {
                    adapter.replaceMessages((ArrayList<ChatMessage>) conversationList);
                    // The empty view follows the raw message count, not the grouped list. An
                    // exception in doInBackground still reaches here with whatever rows were
                    // grouped before it.
                    if (messages.size()>0) {
                        hideEmptyView();
                    } else {
                        showEmptyView();
                    }
                    hideProgress();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();

        return conversationList;
    }
    @Override
    public void onItemClick(int position) {
        // In selection mode a tap toggles the row. Otherwise it loads every message sharing the
        // row's savedID and opens them in the host, with the progress bar shown until they arrive.
        if (selectionMode) {
            adapter.toggleChecked(position);
            updateSelectionCount();
        } else {
            showProgress();
            // Relies on conversations holding the grouped list, so position picks the same row the
            // user tapped.
            ChatMessage message = conversations.get(position);
            try {
                chatStore.loadByKey(message.savedID, new ChatRepository.ChatCallback() {
                    @Override
                    public void onSaved(boolean saved) {

                    }

                    @Override
                    public void onMessagesLoaded(List<ChatMessage> messages) {
                        Intent intent = new Intent();
                        hideProgress();
                        openConversation(intent, messages);
                    }

                    @Override
                    public void onDeleted(boolean deleted) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);
        try {
            Application application = n().getApplication();
            repository = new TranslationRepository(application);
            Application context = n().getApplication();
            chatStore = new ChatRepository(context, null);
            chatStore.loadAll(new ChatRepository.ChatCallback() {
                @Override
                public void onSaved(boolean saved) {

                }

                @Override
                public void onMessagesLoaded(List<ChatMessage> messages) {
                    try {
                        // Set to the raw messages so the field is non-null until the background
                        // grouping replaces it.
                        conversations = messages;
                        List<ChatMessage> conversations = assignConversationNames(messages);
                        displayConversations(conversations);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDeleted(boolean deleted) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            initPrefs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }
}
