package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One picture of a trade listing. imagePath holds a local file path until the upload replaces it
 * with the picture's URL; in the listing JSON it is the material's "picURL".
 */
public final class ImageDescModel implements Parcelable {
    public static final Parcelable.Creator<ImageDescModel> CREATOR = new Parcelable.Creator<ImageDescModel>() {
        @Override
        public ImageDescModel createFromParcel(Parcel parcel) {
            return new ImageDescModel(parcel.readString());
        }

        @Override
        public ImageDescModel[] newArray(int size) {
            return new ImageDescModel[size];
        }
    };

    @SerializedName("picURL")
    private String imagePath;

    public ImageDescModel(String imagePath) {
        this.imagePath = imagePath;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.imagePath);
    }
}
