/*
 * Shows saved translations in a RecyclerView. Each row gets its input and output text at once, and
 * 300 ms later the codes for the entry's input and output languages, looked up through
 * LanguagesWithCodes. A star mirrors the entry's isfav flag and a tint mirrors isChek; both flags
 * live on the list entries, so toggling them changes the data, not just the view. Row taps and
 * long presses go by position to an optional OnFavouriteItemClickListener, star taps go to
 * toggleFav, and getCheckedItems and getNonFavourites read the flags back out.
 */
package free.translate.all.language.translator.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import free.translate.all.language.translator.R;
import free.translate.all.language.translator.model.LanguagesWithCodes;
import free.translate.all.language.translator.room.TranslationRepository;
import free.translate.all.language.translator.room.TranslationTable;

import java.util.ArrayList;
import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<TranslationTable> translations;
    TranslationRepository dao;
    OnFavouriteItemClickListener listener;
    Activity activity;
    int offset = 0;
    boolean enabled = true;

    public int checkedCount = 0;

    /**
     * Within this adapter, the activity serves only as the argument to
     * LanguagesWithCodes.getInstance when codes are looked up.
     */
    public FavouriteAdapter(ArrayList<TranslationTable> translations, TranslationRepository dao, Activity activity) {
        this.translations = translations;
        this.dao = dao;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        if (translations != null) {
            return translations.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FavouriteViewHolder holder1 = (FavouriteViewHolder) holder;
        holder1.inputText.setText(translations.get(position).inputStr);
        holder1.outputText.setText(translations.get(position).outputStr);
        // The outer catch covers creating and posting the Handler; new Handler() throws when the
        // current thread has no Looper.
        try {
            // One-element arrays let the anonymous Runnable store its results, because a captured
            // local must be effectively final and cannot be reassigned.
            final String[] sourceCode = {""};
            final String[] destCode = {""};

            // Fill in the language codes after a short delay
            Handler handler = new Handler();
            // Runs 300 ms later on the thread that created the Handler. Any exception inside is
            // only printed, including a position no longer in the list or a language with no
            // match, and the labels are then cleared.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final int pos;
                    // If the holder was recycled for another row or detached during the delay, its
                    // adapter position no longer equals the bound one and the stale lookup is
                    // skipped; e.g. bound at 5 but now showing 12 returns here.
                    if (holder1.getAdapterPosition() != position) {
                        return;
                    }
                    try {
                        // The position found for the input language indexes
                        // codes_SpeachRecog_Left2; the output language goes through the same two
                        // steps.
                        pos = LanguagesWithCodes.getInstance(activity).getLanguagePos(translations.get(position).getInputLanguage());
                        sourceCode[0] = LanguagesWithCodes.getInstance(activity).codes_SpeachRecog_Left2[pos];
                        final int pos1 = LanguagesWithCodes.getInstance(activity).getLanguagePos(translations.get(position).getOutputLanguage());
                        destCode[0] = LanguagesWithCodes.getInstance(activity).codes_SpeachRecog_Left2[pos1];
                        holder1.sourceLangName.setText("  ( " + sourceCode[0] + " ) ");
                        holder1.destLangName.setText("  (" + destCode[0] + " ) ");
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder1.sourceLangName.setText("");
                        holder1.destLangName.setText("");
                    }
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }

        updateFavIcon(translations.get(position), holder1.favIcon);
        holder1.card.setOnClickListener(view -> {
            handleItemClick(position, view);
        });
        holder1.favIcon.setOnClickListener(view -> {
            handleFavClick(position, holder, view);
        });
        // Both branches set a background, so a recycled row never keeps a previous entry's
        // selection tint.
        if (translations.get(position).isChek) {
            holder1.card.setBackgroundColor(ContextCompat.getColor(holder1.card.getContext(), R.color.colorSelection));
        } else {
            holder1.card.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Acts on the bound holder's star, which is the same ImageView the click listener was attached
     * to.
     */
    private void handleFavClick(int position, RecyclerView.ViewHolder holder, View view) {
        toggleFav(translations.get(position), ((FavouriteViewHolder) holder).favIcon, position);
    }

    private void handleItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }


    public void setListener(OnFavouriteItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when the adapter was built with a null repository.
     */
    public void deleteTranslation(TranslationTable translation) {
        if (dao != null) {
            dao.delete(translation);
        }
    }

    /**
     * Shows a black star for favourites and a gray one otherwise; it runs on every bind, so
     * recycled rows show the current flag.
     */
    public void updateFavIcon(TranslationTable translationTable, ImageView favIcon) {
        if (translationTable.isfav) {
            favIcon.setImageResource(R.drawable.ic_star_black_24dp);
        } else {
            favIcon.setImageResource(R.drawable.ic_star_gray_24dp);
        }
    }

    /**
     * Updates the entry at position and the star together, so the icon matches the flag without a
     * rebind. When called from handleFavClick, translation and the entry at position are the same
     * object.
     */
    public void toggleFav(TranslationTable translation, ImageView favIcon, int position) {
        if (translation.isfav) {
            favIcon.setImageResource(R.drawable.ic_star_gray_24dp);
            translations.get(position).setIsfav(false);
        } else {
            translations.get(position).setIsfav(true);
            favIcon.setImageResource(R.drawable.ic_star_black_24dp);
        }
        deleteTranslation(translation);
    }

    /**
     * Clears before copying, so passing the adapter's own list empties it and leaves nothing to
     * add back.
     */
    public void replaceTranslations(ArrayList<TranslationTable> translations) {
        this.translations.clear();
        this.translations.addAll(translations);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.translation_item, null);
        return new FavouriteViewHolder(v);
    }

    public void uncheckAll() {

        for (TranslationTable translation : translations) {
            translation.isChek = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps only entries that are both checked and not favourite; e.g. three checked rows, one of
     * them starred, yield two.
     */
    public List<TranslationTable> getCheckedItems() {
        List<TranslationTable> translationTables = new ArrayList<>();
        for (TranslationTable table : translations) {
            if (table.isChek && !table.isfav) {
                translationTables.add(table);
            }
        }
        return translationTables;
    }


    /**
     * The flag and checkedCount change together, and the whole list is rebound, not just the
     * toggled row.
     */
    public void toggleChecked(int index) {
        if (translations.get(index).isChek) {
            checkedCount--;
            translations.get(index).isChek = false;
        } else {
            checkedCount++;
            translations.get(index).isChek = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Selects by isfav alone and ignores isChek.
     */
    public List<TranslationTable> getNonFavourites() {
        List<TranslationTable> nonFavourites = new ArrayList<>();
        for (TranslationTable table : translations) {
            if (!table.isfav) {
                nonFavourites.add(table);
            }
        }
        return nonFavourites;
    }

    /**
     * Inner (non-static), so the long-click handler can read the adapter's listener field when
     * pressed.
     */
    public class FavouriteViewHolder extends RecyclerView.ViewHolder {
        TextView inputText;
        TextView outputText;
        CardView card;
        ImageView favIcon;
        TextView sourceLangName, destLangName;

        public FavouriteViewHolder(View v) {
            super(v);
            this.inputText = (TextView) v.findViewById(R.id.inputlangTV);
            this.outputText = (TextView) v.findViewById(R.id.outputlangTV);
            this.card = (CardView) v.findViewById(R.id.itemHolder);
            favIcon = (ImageView) v.findViewById(R.id.fav);
            sourceLangName = (TextView) v.findViewById(R.id.langNameSource);
            destLangName = (TextView) v.findViewById(R.id.langNamedest);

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

    public interface OnFavouriteItemClickListener {
        void onItemLongClick(View v, int pos);

        void onItemClick(int pos);
    }
}
