/*
 * Parses a string into an org.json JSONObject. Invalid JSON prints the stack trace and returns
 * null, so callers must check for null.
 */
package free.translate.all.language.translator.model.apiModels;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser
{
    public JSONObject parseJsonObject(String jsonString){
        JSONObject obj = null;
        try {
            obj = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

}
