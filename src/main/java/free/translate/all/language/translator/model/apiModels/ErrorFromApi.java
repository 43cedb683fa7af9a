/*
 * Gson model for a JSON body whose "error" key maps to an Error_. The error field stays null when
 * that key is absent.
 */
package free.translate.all.language.translator.model.apiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorFromApi {

    @SerializedName("error")
    @Expose
    private Error_ error;

    public Error_ getError() {
        return error;
    }

    public void setError(Error_ error) {
        this.error = error;
    }

}
