/*
 * Row type for TranslationTable, holding a pair of language names, input and output text, the two
 * language codes and the isfav and isChek flags. It can be built empty, from the four texts, from
 * the texts plus codes, or from a Parcel. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package free.translate.all.language.translator.Data.room;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class TranslationTable implements Parcelable {
    /**
     * An id left at 0 is replaced by the next AUTOINCREMENT value when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String inputLanguage;
    public String outputLanguage;
    public String inputStr;
    public String outputStr;
    public boolean isfav;
    public boolean isChek;
    /**
     * These two fields are private, so they are reached through getSourceLanCode/setSourceLanCode
     * and getDestLanCode/setDestLanCode. Their columns are still named sourceLanCode and
     * destLanCode in the schema.
     */
    private String sourceLanCode;
    private String destLanCode;

    public String getDestLanCode() {
        return destLanCode;
    }

    public String getInputLanguage() {
        return inputLanguage;
    }

    public String getInputStr() {
        return inputStr;
    }

    public String getOutputLanguage() {
        return outputLanguage;
    }

    public String getOutputStr() {
        return outputStr;
    }

    public String getSourceLanCode() {
        return sourceLanCode;
    }

    public void setDestLanCode(String destLanCode) {
        this.destLanCode = destLanCode;
    }

    public void setInputLanguage(String inputLanguage) {
        this.inputLanguage = inputLanguage;
    }

    public void setInputStr(String inputStr) {
        this.inputStr = inputStr;
    }

    public void setIsfav(boolean isfav) {
        this.isfav = isfav;
    }

    public void setOutputLanguage(String outputLanguage) {
        this.outputLanguage = outputLanguage;
    }

    public void setOutputStr(String outputStr) {
        this.outputStr = outputStr;
    }

    public void setSourceLanCode(String sourceLanCode) {
        this.sourceLanCode = sourceLanCode;
    }

    /**
     * Reads id, the four strings and the isfav byte in the same order writeToParcel writes them.
     * Any byte other than 0 becomes true.
     */
    public TranslationTable(Parcel in) {
        id = in.readInt();
        inputLanguage = in.readString();
        outputLanguage = in.readString();
        inputStr = in.readString();
        outputStr = in.readString();
        isfav = in.readByte() != 0;
    }

    /**
     * Leaves sourceLanCode and destLanCode null, id 0 and both flags false. The six-argument form
     * below also sets the two codes.
     */
    public TranslationTable(String inputLanguage, String outputLanguage, String inputStr, String outputStr) {
        this.inputLanguage = inputLanguage;
        this.outputLanguage = outputLanguage;
        this.inputStr = inputStr;
        this.outputStr = outputStr;
    }

    public TranslationTable(String inputLanguage, String outputLanguage, String inputStr, String outputStr, String sourceLanCode, String destLanCode) {
        this.inputLanguage = inputLanguage;
        this.outputLanguage = outputLanguage;
        this.inputStr = inputStr;
        this.outputStr = outputStr;
        this.sourceLanCode = sourceLanCode;
        this.destLanCode = destLanCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(inputLanguage);
        dest.writeString(outputLanguage);
        dest.writeString(inputStr);
        dest.writeString(outputStr);
        // Writes isfav as one byte, 1 for true and 0 for false. For example, a favourite row
        // writes 1 and reads back as true.
        dest.writeByte((byte) (isfav ? 1 : 0));
    }

    public static final Creator<TranslationTable> CREATOR = new Creator<TranslationTable>() {
        @Override
        public TranslationTable createFromParcel(Parcel in) {
            return new TranslationTable(in);
        }

        @Override
        public TranslationTable[] newArray(int size) {
            return new TranslationTable[size];
        }
    };

    /**
     * Leaves every field at its default: id 0, both flags false and all strings null.
     */
    public TranslationTable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
