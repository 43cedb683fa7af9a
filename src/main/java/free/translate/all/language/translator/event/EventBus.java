package free.translate.all.language.translator.event;

import a.a.g.a_2;

/**
 * Event bus
 */
public class EventBus {
    /**
     * One shared instance, created on the first getInstance call.
     */
    private static EventBus instance;

    private a_2<Object> subject;

    /**
     * Getter
     *
     * @return Singleton instance
     */
    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }

        return instance;
    }

    /**
     * Post the event
     *
     * @param e Event
     */
    public void post(Object e) {
        getSubject().a(e);
    }

    public a_2 getSubject() {
        // Created on first use, so post and every caller of getSubject share this same object.
        if (subject == null) {
            subject = a_2.b();
        }

        return subject;
    }
}
