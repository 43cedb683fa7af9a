/*
 * Process-wide event channel: getInstance lazily makes one EventBus, and post pushes any object
 * into one lazily created RxJava PublishSubject. Subscribers from getSubject receive only events
 * posted after they subscribe.
 */
package free.translate.all.language.translator.event;

import io.reactivex.subjects.PublishSubject;

/**
 * Event bus
 */
public class EventBus {
    private static EventBus instance;

    private PublishSubject<Object> subject;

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
        getSubject().onNext(e);
    }

    public PublishSubject getSubject() {
        if (subject == null) {
            subject = PublishSubject.create();
        }

        return subject;
    }
}
