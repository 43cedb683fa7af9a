/*
 * Supplies spinner rows from two parallel arrays, names and codes, with one row per name. Row 0
 * uses its own layout and shows the name and code run together, highlighted when the name is
 * non-empty. Every other row reads "name ( code )" in dark gray with no background.
 */
package free.translate.all.language.translator.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import free.translate.all.language.translator.R;

public class LanguageSpinnerAdapter extends BaseAdapter {
    String[] languageNames;
    String[] languageCodes;
    Context context;
    public boolean expanded = false;

    public LanguageSpinnerAdapter(Context context, String[] languageNames, String[] languageCodes) {
        this.languageNames = languageNames;
        this.languageCodes = languageCodes;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count follows the names array alone, and a null array gives an empty spinner.
        if (languageNames != null) {
            return languageNames.length;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Inflates a new view on every call and ignores convertView. For example, names[3] "Hindi"
     * with codes[3] "hi" shows "Hindi ( hi )". If codes is shorter than names, the index error is
     * caught and printed, and the row keeps its layout's default text.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        if (position == 0) {
            v = LayoutInflater.from(context).inflate(R.layout.spinner_item_position0, null);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.spinner_item, null);
        }
        CircleImageView flag = (CircleImageView) v.findViewById(R.id.flag);
        TextView textLangTitle = (TextView) v.findViewById(R.id.textLangTitle);
        try {
            if (position == 0) {
                textLangTitle.setText(languageNames[position] + languageCodes[position]);
                if (!languageNames[position].equalsIgnoreCase("")) {
                    textLangTitle.setBackgroundResource(R.drawable.auto_detect_bg);
                    textLangTitle.setTextColor(Color.WHITE);
                }
            } else {
                textLangTitle.setText(languageNames[position] + " ( " + languageCodes[position] + " )");
                textLangTitle.setBackgroundResource(0);
                textLangTitle.setTextColor(Color.DKGRAY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }
}
