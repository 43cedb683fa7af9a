/*
 * Holds the Application through AndroidViewModel and adds no state or behavior of its own.
 */
package free.translate.all.language.translator.model;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;

public class TransaltionViewModel extends AndroidViewModel {

    public TransaltionViewModel(Application application) {
        super(application);
    }

}
