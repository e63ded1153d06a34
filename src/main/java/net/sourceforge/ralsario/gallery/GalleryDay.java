/*
 * Groups images under one day string, together with a directory type and a favorites count, and
 * can be sent through a Parcel. The image list is created lazily by addImage, getAryImages or
 * unparceling, so it may be null until one of these runs.
 */
package net.sourceforge.ralsario.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GalleryDay  implements Parcelable {
    /**
     * Public and possibly null; writeToParcel passes it to writeTypedList as it stands.
     */
    public List<Image> mAryImages = null;

    String mDay;
    int mDirType;
    int mFavorites;

    public GalleryDay() {
    }
    public GalleryDay(Parcel in) {
        readFromParcel(in);
    }

    public void addImage(Image img) {
        if (mAryImages == null) mAryImages = new ArrayList<>();
        mAryImages.add(img);
    }

    public ArrayList<Image> getAryImages() {
        if (mAryImages == null) mAryImages = new ArrayList<>();
        // Every assignment in this class uses ArrayList, so the cast holds unless outside code
        // assigns another List type to the public field.
        return (ArrayList<Image>) mAryImages;
    }
    public String getDay() {
        return mDay;
    }

    public void setDay(String day) {
        mDay = day;
    }

    public int getDirType() {
        return mDirType;
    }

    public void setDirType(int dirType) {
        mDirType = dirType;
    }

    public int getFavorites() {
        return mFavorites;
    }

    public void setFavorites(int favorites) {
        mFavorites = favorites;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match readFromParcel exactly, because a Parcel is read back in
        // sequence.
        dest.writeString(mDay);
        dest.writeInt(mDirType);
        dest.writeInt(mFavorites);

        dest.writeTypedList(mAryImages);
    }

    private void readFromParcel(Parcel in) {
        mDay = in.readString();
        mDirType = in.readInt();
        mFavorites = in.readInt();

        if (mAryImages == null) mAryImages = new ArrayList<>();
        // Appends into the list using Image.CREATOR to rebuild each element.
        in.readTypedList(mAryImages, Image.CREATOR);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public GalleryDay createFromParcel(Parcel in) {
            return new GalleryDay(in);
        }
        public GalleryDay[] newArray(int size) {
            return new GalleryDay[size];
        }
    };
}
