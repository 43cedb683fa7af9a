/*
 * Declares an empty AndroidX Fragment subclass that adds no behaviour.
 */
package free.translate.all.language.translator.Fragments;

import androidx.fragment.app.Fragment;

public class FavouriteFrag extends Fragment {
}
