/*
 * Row type for the FavoriteTable table: its nine public fields match the nine columns created for
 * that table. It can also be written into a Parcel and rebuilt from one, and the two directions
 * must list their values in the same order.
 */
package free.translate.all.language.translator.Data.room;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class FavoriteTable implements Parcelable {
    /**
     * With autoGenerate on an int key, an instance left at id 0 receives the next AUTOINCREMENT
     * value when it is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public boolean isChek;
    public String inputLanguage;
    public String outputLanguage;
    public String inputStr;
    public String outputStr;
    public boolean isfav;
    public String sourceLanCode;
    public String destLanCode;

    public String getDestLanCode() {
        return destLanCode;
    }

    public String getSourceLanCode() {
        return sourceLanCode;
    }

    public void setDestLanCode(String destLanCode) {
        this.destLanCode = destLanCode;
    }

    public void setSourceLanCode(String sourceLanCode) {
        this.sourceLanCode = sourceLanCode;
    }

    /**
     * Reads an int, four strings and one byte, in exactly the order writeToParcel writes them.
     * Moving or adding one read shifts every value after it.
     */
    public FavoriteTable(Parcel in) {
        id = in.readInt();
        inputLanguage = in.readString();
        outputLanguage = in.readString();
        inputStr = in.readString();
        outputStr = in.readString();
        isfav = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(inputLanguage);
        dest.writeString(outputLanguage);
        dest.writeString(inputStr);
        dest.writeString(outputStr);
        // Writes true as 1 and false as 0, and the constructor turns any nonzero byte back into
        // true.
        dest.writeByte((byte) (isfav ? 1 : 0));
    }

    public static final Creator<FavoriteTable> CREATOR = new Creator<FavoriteTable>() {
        @Override
        public FavoriteTable createFromParcel(Parcel in) {
            return new FavoriteTable(in);
        }

        @Override
        public FavoriteTable[] newArray(int size) {
            return new FavoriteTable[size];
        }
    };

    /**
     * Leaves every field at its default: id 0, both flags false and all strings null.
     */
    public FavoriteTable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
