/*
 * Holds one media file's store metadata plus UI and operation state. The Parcel carries the
 * metadata fields, sliderNum and dateLocale, but not the selection flag, the select frame, the
 * process state, the restore flag or physicsAdded, so these return to their defaults after
 * unparceling. Both gallery adapters read path, media_type, storage and dateLocale while binding.
 */
package net.sourceforge.ralsario.gallery;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.FrameLayout;

public class Image implements Parcelable {
    /**
     * Operation state kept in mProcess through setProcess; a new Image starts at PROCESS_NONE.
     */
    public enum Process {
        PROCESS_NONE,
        PROCESS_ING,
        PROCESS_FAIL,
        PROCESS_COPY_SUCCESS,
        PROCESS_DELETE_SUCCESS,
        PROCESS_COPY_DELETE_SUCCESS
    }

    public int id;
    public String lock_org_path = "";
    public String path = "";
    public String name = "";
    public long date_added;
    public long date_modified;
    public String mime_type = "";
    public int media_type;
    /**
     * These four start at -1 and keep it until assigned.
     */
    public long date_taken = -1;
    public double lon = -1;
    public double lat = -1;
    public int orientation = -1;
    public int storage; //internal or external sdcard.
    public String dateLocale = ""; //use display in cell view header.

    /**
     * State not parceled: a copy rebuilt from a Parcel starts unselected, with no frame and at
     * PROCESS_NONE.
     */
    boolean mIsSelected = false;
    FrameLayout mSelectFrame;
    Process mProcess = Process.PROCESS_NONE;
    boolean isRestoreDirIsExSd = false;
    int sliderNum;
    boolean physicsAdded = false;

    public Image() {
    }

    public Image(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match readFromParcel field for field, with sliderNum placed between
        // storage and dateLocale.
        dest.writeInt(id);
        dest.writeString(lock_org_path);
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(date_added);
        dest.writeLong(date_modified);
        dest.writeString(mime_type);
        dest.writeInt(media_type);
        dest.writeLong(date_taken);
        dest.writeDouble(lon);
        dest.writeDouble(lat);
        dest.writeInt(orientation);
        dest.writeInt(storage);
        dest.writeInt(sliderNum);
        dest.writeString(dateLocale);
    }

    private void readFromParcel(Parcel in) {
        id = in.readInt();
        // Strings come back exactly as written, so a null written here replaces the "" default
        // with null.
        lock_org_path = in.readString();
        path = in.readString();
        name = in.readString();
        date_added = in.readLong();
        date_modified = in.readLong();
        mime_type = in.readString();
        media_type = in.readInt();
        date_taken = in.readLong();
        lon = in.readDouble();
        lat = in.readDouble();
        orientation = in.readInt();
        storage = in.readInt();
        sliderNum = in.readInt();
        dateLocale = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public FrameLayout getSelectFrame() {
        return mSelectFrame;
    }

    public void setSelectFrame(FrameLayout selectFrame) {
        mSelectFrame = selectFrame;
    }

    public Process getProcess() {
        return mProcess;
    }

    public void setProcess(Process process) {
        mProcess = process;
    }

    public boolean isRestoreDirIsExSd() {
        return isRestoreDirIsExSd;
    }

    public void setRestoreDirIsExSd(boolean restoreDirIsExSd) {
        isRestoreDirIsExSd = restoreDirIsExSd;
    }

    public int getSliderNum() {
        return sliderNum;
    }

    public void setSliderNum(int sliderNum) {
        this.sliderNum = sliderNum;
    }

    public boolean isPhysicsAdded() {
        return physicsAdded;
    }

    public void setPhysicsAdded(boolean physicsAdded) {
        this.physicsAdded = physicsAdded;
    }

    /**
     * Raw Creator used to rebuild each element, for example when GalleryDay reads its image list.
     */
    public static final Creator CREATOR = new Creator() {
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
