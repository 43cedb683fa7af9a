/*
 * Handles a Retrofit translation response. On success, the response's translations are saved to
 * history unless they belong to a conversation, and then they are passed to the callback. On an
 * HTTP error, the error body is parsed as ErrorFromApi JSON and its message goes to
 * onNotSuccessful. Any exception raised while handling is printed and its description goes to
 * onNotSuccessful.
 */
package free.translate.all.language.translator.Data

import android.util.Log

import com.google.gson.Gson

import free.translate.all.language.translator.callbacks.TranslationCallBack
import free.translate.all.language.translator.model.apiModels.ErrorFromApi
import free.translate.all.language.translator.model.apiModels.Translation
import free.translate.all.language.translator.model.apiModels.TranslationResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TranslationDataCallback(
    private val isConversationData: Boolean,
    private val repository: DataRepository?,
    private val callBack: TranslationCallBack?
) : Callback<TranslationResponse> {
    override fun onResponse(call: Call<TranslationResponse?>, response: Response<TranslationResponse?>) {
        try {
            if (response.isSuccessful) {
                val res = response.body()
                val response = response.body().toString()

                // res!! throws on a successful response with an empty body, and the catch below
                // reports that to the callback.
                val translation: MutableList<Translation>? = res!!.data.translations

                if (!isConversationData) {
                    repository!!.saveLanguageTRanslationHistory(translation!!)
                }

                callBack!!.onResponse(translation!!)
            } else {
                val body: ResponseBody? = response.errorBody()
                val errorJson = body!!.string()
                val error = Gson().fromJson(
                    errorJson,
                    ErrorFromApi::class.java
                )
                callBack!!.onNotSuccessful(error.error.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callBack?.onNotSuccessful(e.toString())
        }
    }

    /**
     * Transport failures are logged under the CHECK_DATA tag and passed to onFailure.
     */
    override fun onFailure(call: Call<TranslationResponse?>, t: Throwable) {
        Log.e("CHECK_DATA", "onFailure: " + t.message)
        callBack?.onFailure(t.toString())
    }
}
