/*
 * Carries one app's file path, package name and display name, and lets the three strings travel
 * through a Parcel: writeToParcel writes them, and the Parcel constructor, reached through
 * CREATOR, reads them back.
 */
package pribeno.solution.com.superspeed.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FileApkModel implements Parcelable {

    public String filePath;
    public String packageName;
    public String nameApk;

    public FileApkModel(Parcel in) {
        filePath = in.readString();
        packageName = in.readString();
        nameApk = in.readString();
    }

    public static final Creator<FileApkModel> CREATOR = new Creator<FileApkModel>() {
        @Override
        public FileApkModel createFromParcel(Parcel in) {
            return new FileApkModel(in);
        }

        @Override
        public FileApkModel[] newArray(int size) {
            return new FileApkModel[size];
        }
    };

    public FileApkModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor, or the fields
        // arrive swapped.
        parcel.writeString(filePath);
        parcel.writeString(packageName);
        parcel.writeString(nameApk);
    }
}
