/*
 * Feeds a RecyclerView from a list of chat entries it shares with its caller. Each row shows an
 * entry's conversation text and a "Total (n)" count, and is tinted when the entry's isChecked flag
 * is set. Taps and long presses go by position to an optional OnChatItemClickListener. Selection
 * state lives on the entries themselves, so toggleChecked, uncheckAll and getCheckedMessages all
 * work on those flags. replaceMessages, clearMessages, uncheckAll and toggleChecked each end with
 * notifyDataSetChanged.
 */
package free.translate.all.language.translator.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import free.translate.all.language.translator.R;
import free.translate.all.language.translator.e.ChatRepository;
import free.translate.all.language.translator.model.ChatMessage;
import free.translate.all.language.translator.room.TranslationTable;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<ChatMessage> messages;
    ChatRepository callback;
    OnChatItemClickListener listener;

    int offset = 0;

    /**
     * toggleChecked adds one for each check and subtracts one for each uncheck; e.g. checking rows
     * 0 and 2, then unchecking 0, leaves 1.
     */
    public int checkedCount = 0;

    /**
     * Keeps a reference to the caller's list, not a copy, so replaceMessages and clearMessages
     * empty and refill the caller's list as well.
     */
    public ChatAdapter(ArrayList<ChatMessage> messages, ChatRepository dao) {
        this.messages = messages;
        this.callback = dao;
    }

    @Override
    public int getItemCount() {
        if (messages != null) {
            return messages.size();
        } else {
            return 0;
        }
    }

    private void handleItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    private static void handleFavClick(View view) {

    }


    public void setListener(OnChatItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * The cast holds because onCreateViewHolder builds only ChatViewHolder instances. The click
     * lambdas capture the position passed to this bind call; e.g. an entry whose total is 4 is
     * shown as "Total (4)".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatViewHolder holder1 = (ChatViewHolder) holder;
        holder1.inputText.setText(messages.get(position).conversation);
        holder1.outputText.setText("Total (" + messages.get(position).total + ")");
        // This compiles only because ChatMessage is a subtype of TranslationTable, the parameter
        // type updateFavIcon takes.
        updateFavIcon(messages.get(position), holder1.favIcon);
        holder1.card.setOnClickListener(view -> {
            handleItemClick(position, view);
        });
        holder1.favIcon.setOnClickListener(view -> {
            handleFavClick(view);
        });
        // Both branches set a background, so a recycled row that was tinted for a checked entry is
        // reset when it is rebound to an unchecked one.
        if (messages.get(position).isChecked) {
            holder1.card.setBackgroundColor(ContextCompat.getColor(holder1.card.getContext(), R.color.colorSelection));
        } else {
            holder1.card.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void updateFavIcon(TranslationTable message, ImageView favIcon) {
    }

    /**
     * Clears before copying, so passing the adapter's own list empties it and leaves nothing to
     * add back.
     */
    public void replaceMessages(ArrayList<ChatMessage> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.translation_item_conver, null);
        return new ChatViewHolder(v);
    }

    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    public void uncheckAll() {
        for (ChatMessage message : messages) {
            message.isChecked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * index must be a valid position; the flag and checkedCount change together.
     */
    public void toggleChecked(int index) {
        if (messages.get(index).isChecked) {
            checkedCount--;
            messages.get(index).isChecked = false;
        } else {
            checkedCount++;
            messages.get(index).isChecked = true;
        }
        notifyDataSetChanged();
    }

    public List<ChatMessage> getCheckedMessages() {
        List<ChatMessage> checkedMessages = new ArrayList<>();
        for (ChatMessage message : messages) {
            if (message.isChecked) {
                checkedMessages.add(message);
            }
        }
        return checkedMessages;
    }

    /**
     * Non-static, so the long-click handler reads the adapter's current listener at press time and
     * picks up one set after the holder was built.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView inputText;
        TextView outputText;
        CardView card;
        ImageView favIcon;

        public ChatViewHolder(View v) {
            super(v);
            this.inputText = (TextView) v.findViewById(R.id.inputlangTV);
            this.outputText = (TextView) v.findViewById(R.id.outputlangTV);
            this.card = (CardView) v.findViewById(R.id.itemHolder);
            favIcon = (ImageView) v.findViewById(R.id.fav);

            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        int pos = d();
                        listener.onItemLongClick(v, pos);
                    }
                    return true;
                }

            });
        }
    }

    public interface OnChatItemClickListener {
        void onItemLongClick(View v, int pos);

        void onItemClick(int pos);
    }
}
