/*
 * Single callback contract; ChatMessage implements it with an empty body.
 */
package free.translate.all.language.translator.model;

public interface History {

    public void history();
}
