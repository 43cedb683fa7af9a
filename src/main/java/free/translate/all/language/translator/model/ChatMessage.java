/*
 * Room entity for the chat_message_tbl table. It extends TranslationTable, passing it the chat id,
 * date, message and language text, and keeps its own chat fields: sender flag, message, date, flag
 * ids, speech language and a saved id. Equality is decided by chatId or savedID alone.
 */
package free.translate.all.language.translator.model;

import android.os.Parcel;

import androidx.room.Entity;

import free.translate.all.language.translator.Data.room.TranslationTable;

@Entity(tableName = "chat_message_tbl")
public class ChatMessage extends TranslationTable implements History {
    private boolean isMe;
    private String message;
    private String chatId;
    private String dateTime;
    private int pmKey;
    private long userId;
    /**
     * These public fields start as empty text, so they are null only if null is assigned.
     */
    public String conversation = "";
    public String conversationName = "";

    public int flagIdFrom;
    public int flagId;
    public int total;
    public String lanToSpeak = "";
    public String savedID = "";
    public boolean isChecked;

    public ChatMessage() {
        super("", "", "", "");
    }

    /**
     * Only chatId and savedID go into this class's own fields. Its message and dateTime stay null
     * until their setters run, whatever the superclass does with the arguments.
     */
    public ChatMessage(String chatId, String dateTime, String message, String lan, String savedID) {
        super(chatId, dateTime, message, lan);
        this.chatId = chatId;
        this.savedID = savedID;
    }

    /**
     * Only the superclass reads from the parcel, so the fields declared here keep their initial
     * values.
     */
    protected ChatMessage(Parcel in) {
        super(in);
    }

    public int getPmKey() {
        return pmKey;
    }

    public void setPmKey(int pmKey) {
        this.pmKey = pmKey;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Returns the id field, which is not declared in this class.
     */
    public long getId() {
        return id;
    }

    public boolean getIsme() {
        return isMe;
    }

    public String getMessage() {
        return message;
    }

    public boolean isMe() {
        return isMe;
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public String getChatId() {
        return chatId;
    }

    /**
     * getDate and getDateTime read the same field, as do setDate and setDateTime.
     */
    public String getDate() {
        return dateTime;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setDate(String date) {
        this.dateTime = date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }


    public int getFlagId() {
        return flagId;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }

    /**
     * Implements History with an empty body.
     */
    @Override
    public void history() {
    }


    public String getLanToSpeak() {
        return lanToSpeak;
    }

    public void setLanToSpeak(String lanToSpeak) {
        this.lanToSpeak = lanToSpeak;
    }



    public int  getFlagIdFrom() {
        return flagIdFrom;
    }

    public void setFlagIdFrom(int flagIdFrom) {
        this.flagIdFrom = flagIdFrom;
    }

    public String getSavedID() {
        return savedID;
    }

    public void setSavedID(String savedID) {
        this.savedID = savedID;
    }

    @Override
    public boolean equals(Object other) {
        // stays false when the comparison below throws
        boolean equal = false;
        if (!(other instanceof ChatMessage)) {
            return false;
        }
        ChatMessage product = (ChatMessage) other;
        try {
            // A matching chatId is enough on its own, and savedID is compared only when the
            // chatIds differ. So two messages with different chats but the same savedID count as
            // equal. A null chatId on this object throws before savedID is checked.
            if (chatId.equals(product.chatId)) {
                equal = true;
            } else if (savedID.equals(product.savedID)) {
                equal = true;
            } else {
                equal = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return equal;
    }


}
