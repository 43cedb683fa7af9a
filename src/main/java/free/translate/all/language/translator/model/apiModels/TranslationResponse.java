/*
 * Gson model for a translation reply. The "data" key fills data and the "error" key fills error,
 * and each stays null when its key is missing. @Expose matters only if Gson is built to skip
 * fields without it.
 */
package free.translate.all.language.translator.model.apiModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TranslationResponse {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("error")
    @Expose
    private Error_ error;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Error_ getError() {
        return error;
    }

    public void setError(Error_ error) {
        this.error = error;
    }

}
