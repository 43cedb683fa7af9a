/*
 * Lists history entries in a RecyclerView, each with a history icon, its input and output text and
 * a favourite star. onCreateViewHolder and onBindViewHolder only delegate to the public
 * createHolder and bindHolder, which can also be called directly. Row taps reach an optional
 * OnHistoryItemClickListener by position, and star taps flip the entry's isfav flag through
 * toggleFav.
 */
package free.translate.all.language.translator.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import free.translate.all.language.translator.R;
import free.translate.all.language.translator.model.History;
import free.translate.all.language.translator.room.TranslationRepository;
import free.translate.all.language.translator.room.TranslationTable;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnHistoryItemClickListener listener;
    List<History> histories;
    TranslationRepository dao;
    int offset = 0;

    /**
     * The list is stored by reference, typed as History but read back as TranslationTable.
     */
    public HistoryAdapter(ArrayList<History> histories, TranslationRepository dao) {
        this.histories = histories;
        this.dao = dao;
    }

    @Override
    public int getItemCount() {
        if (histories != null) {
            return histories.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HistoryViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.translation_item, null);
        return new HistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HistoryViewHolder) holder, position);
    }

    public void setListener(OnHistoryItemClickListener listener) {
        this.listener = listener;
    }

    public void bindHolder(HistoryViewHolder holder, int position) {
        // Every entry bound here must be a TranslationTable, or this cast throws
        // ClassCastException.
        TranslationTable item = (TranslationTable) histories.get(position);
        holder.historyIcon.setImageResource(R.drawable.ic_history_black_24dp);
        // Concatenating with an empty string turns a null field into the text "null" instead of
        // passing null to setText.
        holder.inputText.setText("" + item.inputStr);
        holder.outputText.setText("" + item.outputStr);
        updateFavIcon(item, holder.favIcon);
        holder.card.setOnClickListener(view -> {
            handleItemClick(position, view);
        });
        holder.favIcon.setOnClickListener(view -> {
            handleFavClick(item, holder, position, view);
        });
    }

    private void handleItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    private void handleFavClick(TranslationTable item, HistoryViewHolder holder, int position, View view) {
        toggleFav(item, holder.favIcon, position);
    }

    public void deleteTranslation(TranslationTable translation) {
        if (dao != null) {
            dao.delete(translation);
        }
    }

    public void updateFavIcon(TranslationTable translationTable, ImageView favIcon) {
        if (translationTable.isfav) {
            favIcon.setImageResource(R.drawable.ic_star_black_24dp);
        } else {
            favIcon.setImageResource(R.drawable.ic_star_gray_24dp);
        }
    }

    public void toggleFav(TranslationTable item, ImageView favIcon, int position) {
        // Unlike bindHolder, this checks the type first; for any other entry the flag and icon
        // stay untouched. The branch is chosen by the captured item, while the write goes to the
        // entry now at position.
        if (histories.get(position) instanceof TranslationTable) {

            if (item.isfav) {
                favIcon.setImageResource(R.drawable.ic_star_gray_24dp);
                ((TranslationTable) histories.get(position)).setIsfav(false);
            } else {
                ((TranslationTable) histories.get(position)).setIsfav(true);
                favIcon.setImageResource(R.drawable.ic_star_black_24dp);
            }
        }
        deleteTranslation(item);
    }

    /**
     * Static, so it holds only view references and cannot reach the adapter's listener; rows here
     * have no long-press handling.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView inputText;
        TextView outputText;
        CardView card;
        ImageView favIcon;
        ImageView historyIcon;

        public HistoryViewHolder(View v) {
            super(v);
            this.inputText = (TextView) v.findViewById(R.id.inputlangTV);
            this.outputText = (TextView) v.findViewById(R.id.outputlangTV);
            this.card = (CardView) v.findViewById(R.id.itemHolder);
            favIcon = (ImageView) v.findViewById(R.id.fav);
            historyIcon = (ImageView) v.findViewById(R.id.historyIcon);
        }
    }

    /**
     * Reports plain taps only; there is no long-press callback.
     */
    public interface OnHistoryItemClickListener {
        void onItemClick(int pos);
    }

}
