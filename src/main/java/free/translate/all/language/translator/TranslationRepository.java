/*
 * Sends translation requests through the app's TranslateService and saves each returned
 * translation as a row through the room package's TranslationRepository. It also keeps chat
 * history as a single JSON string in default shared preferences. translate checks connectivity and
 * issues the call. On a handled response it saves rows through saveTranslations unless the request
 * opts out, then reports to the caller's callback. Connectivity problems and caught exceptions are
 * posted to the EventBus with index 1 and do not reach the callback. lastRequest links a request
 * to the rows saved from its response.
 */
package free.translate.all.language.translator;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import f.b_2;
import f.d_2;
import f.l;

import free.translate.all.language.translator.event.EventBus;
import free.translate.all.language.translator.event.IndexedText;
import free.translate.all.language.translator.network.TranslateService;
import free.translate.all.language.translator.util.AppUtils;
import free.translate.all.language.translator.model.ChatMessage;
import free.translate.all.language.translator.model.apiModels.ErrorFromApi;
import free.translate.all.language.translator.model.apiModels.PostReq.PostReqParamsLanguage;
import free.translate.all.language.translator.model.apiModels.Translation;
import free.translate.all.language.translator.model.apiModels.TranslationResponse;
import free.translate.all.language.translator.room.TranslationTable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TranslationRepository {
    static TranslationRepository instance;
    Context context;
    TranslateService translateService;
    PostReqParamsLanguage lastRequest;
    free.translate.all.language.translator.room.TranslationRepository roomRepository;

    public TranslationRepository(Context context) {
        this.context = context;
        // The context must be the AppBase application, or this cast throws ClassCastException.
        translateService = ((AppBase) context).getAppComponent();
        roomRepository = new free.translate.all.language.translator.room.TranslationRepository((Application) context);
    }

    /**
     * The instance is built from the application context, so both casts in the constructor see the
     * application object. Later calls return it regardless of the context passed.
     */
    public static TranslationRepository getInstance(Context context) {
        if (instance == null)
            instance = new TranslationRepository(context.getApplicationContext());

        return instance;
    }

    public List<TranslationTable> getTranslations() {

        return roomRepository.getTranslations();
    }

    /**
     * Replaces the stored context, so later connectivity checks in translate use this one.
     */
    public void saveChatHistory(Context context, List<ChatMessage> messages) {
        this.context = context;
        saveChatMessages(context, messages);
    }

    public void translate(final PostReqParamsLanguage params, final TranslationCallback callback) {
        // Without a network the method returns early and the callback is never invoked.
        if (!AppUtils.isNetworkAvailable(context)) {
            EventBus.getInstance().post(new IndexedText(1, "Turn on Internet Connection"));
            return;
        }
        // saveTranslations reads lastRequest, so it is set before the call is issued. It is set
        // again from params just before saving, so the saved rows match the handled response.
        this.lastRequest=params;
        b_2<TranslationResponse> data = translateService.translate(params.getURl());
        data.a(new d_2<TranslationResponse>() {
            @Override
            public void a(b_2<TranslationResponse> call, l<TranslationResponse> response) {
                // A null response returns quietly, with neither the callback nor the EventBus
                // told.
                if(response==null)
                    return;
                try
                {
                if (response.a()) {
                    TranslationResponse translationResponse = response.b();
                    translationResponse.toString();
                    List<Translation> translations = translationResponse.getData().getTranslations();
                    // With notSaveHis set, nothing is saved, but onSuccess still receives the
                    // translations.
                    if(!params.notSaveHis) {
                        lastRequest=params;
                        saveTranslations(translations);
                    }
                    callback.onSuccess(translations);

                } else {
                    String jsoObject = response.c().e();
                    // The error branch parses the error body into ErrorFromApi. If parsing fails
                    // or a field is null, the exception goes to the catch below rather than to
                    // onError.
                    ErrorFromApi errorFromApi = new Gson().fromJson(jsoObject, ErrorFromApi.class);
                    callback.onError(errorFromApi.getError().getMessage());
                }
                }catch(Exception e){
                    EventBus.getInstance().post(new IndexedText(1, e.getMessage()));
                    e.printStackTrace();
                }

            }

            @Override
            public void a(b_2<TranslationResponse> call, Throwable t) {
                EventBus.getInstance().post(new IndexedText(1, "Internet Connection Problem"));
            }
        });
    }

    public interface TranslationCallback {
        void onSuccess(List<Translation> translation);

        void onError(String message);
    }

    /**
     * Reads lastRequest, so it must only run after translate has set it; otherwise the field
     * access throws. An empty list inserts nothing.
     */
    public void saveTranslations(List<Translation> translations) {

        for (Translation translation : translations) {
            TranslationTable table;
            // A detected source language from the API takes precedence over the requested source
            // language.
            if(translation.getDetectedSourceLanguage() != null)
                table = new TranslationTable(translation.getDetectedSourceLanguage(), lastRequest.getLangaugeTo(),
                        lastRequest.getEncodedTxt(), translation.getTranslatedText(),lastRequest.sourceLanCode,lastRequest.destLanCode);
            else
                table = new TranslationTable(lastRequest.getFrom(), lastRequest.getLangaugeTo(),
                        lastRequest.getEncodedTxt(), translation.getTranslatedText(),lastRequest.sourceLanCode,lastRequest.destLanCode);

            roomRepository.insert(table);
        }
    }

    public List<ChatMessage> loadChatMessages(Context context)  
    {
        List<ChatMessage> tasks = new ArrayList<>();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        // Uses the same key that saveChatMessages writes. A missing key gives an empty string and
        // therefore an empty list.
        String json = sp.getString("myJsonchat", "");
        if (json.isEmpty()) {
            tasks = new ArrayList<>();
        } else {
            // The anonymous TypeToken subclass keeps the generic List<ChatMessage> type, so Gson
            // builds ChatMessage elements.
            Type type = new com.google.gson.reflect.TypeToken<List<ChatMessage>>() {}.getType();
            tasks = gson.fromJson(json, type); 
        }
        return tasks;
    }

    public void saveChatMessages(Context context, List<ChatMessage> messages) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        // The whole list is serialized and replaces any earlier history under the key.
        String json = gson.toJson(messages); 
        editor.putString("myJsonchat", json);
        // commit() writes synchronously, so a following loadChatMessages sees the new list.
        editor.commit();

    }
}
