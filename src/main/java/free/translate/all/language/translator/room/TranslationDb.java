/*
 * Keeps one shared database instance, built on first call from the context, this class and
 * "myTranslationTable", and declares abstract getters for the two DAO interfaces.
 */
package free.translate.all.language.translator.room;

import android.content.Context;

import free.translate.all.language.translator.model.apiModels.Translation;

public abstract class TranslationDb extends android.arch.b.b.f_2 {

    public static volatile TranslationDb instance;

    public static TranslationDb getInstance(Context context) {
        if (instance == null) {
            // The lock is the Translation class object, not this class; the second null check
            // inside it stops a waiting thread from building another instance.
            synchronized (Translation.class) {
                if (instance == null) {
                    instance = android.arch.b.b.e_2.a(context, TranslationDb.class, "myTranslationTable")
                            .a()
                            .b();
                }
            }
        }

        return instance;
    }

    public abstract TranslationDao getTranslationDao();

    public abstract ChatMessageDao getChatMessageDao();


}
