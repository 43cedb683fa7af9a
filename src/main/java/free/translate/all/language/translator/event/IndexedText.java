package free.translate.all.language.translator.event;

/**
 * Model class (DTO) for indexed text
 */
@SuppressWarnings("unused")
public class IndexedText {
    /**
     * Pairs a text with its position. There are no setters, so the values set in the constructor
     * are only read back.
     */
    int index;
    String text;

    /**
     * Constructor
     *
     * @param index Index
     * @param text  Text
     */
    public IndexedText(int index, String text) {

        this.index = index;
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }
}
