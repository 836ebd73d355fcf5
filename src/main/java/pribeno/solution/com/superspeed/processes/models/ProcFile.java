package pribeno.solution.com.superspeed.processes.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * {@link File} with cached content stored in {@link String} object.
 */
public class ProcFile extends File implements Parcelable {
    /**
     * Cached text of the file, read once when the object is built; later changes on disk are not
     * reflected.
     */
    public final String content;

    /**
     * Joins the lines with '\n' and drops the final line break, so a file holding "a\nb\n" gives
     * "a\nb". An empty file gives "". The reader is closed even when a read fails.
     */
    protected static String readFile(String path) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new FileReader(path));
        try {
            String nextLine = bufferedReader.readLine();
            stringBuilder.append(nextLine == null ? "" : nextLine);
            while ((nextLine = bufferedReader.readLine()) != null) {
                stringBuilder.append('\n');
                stringBuilder.append(nextLine);
            }
        } finally {
            bufferedReader.close();
        }
        return stringBuilder.toString();
    }

    protected ProcFile(String path) throws IOException {
        super(path);
        this.content = readFile(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the path first and then the content, the same order writeToParcel writes them. Both
     * methods must change together.
     */
    protected ProcFile(Parcel source) {
        super(source.readString());
        content = source.readString();
    }

    /**
     * Returns the number of characters in the cached content, not the byte size on disk.
     */
    @Override
    public long length() {
        return content.length();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getAbsolutePath());
        dest.writeString(content);
    }

    public static final Parcelable.Creator<ProcFile> CREATOR = new Parcelable.Creator<ProcFile>() {
        @Override
        public ProcFile createFromParcel(Parcel source) {
            return new ProcFile(source);
        }

        @Override
        public ProcFile[] newArray(int size) {
            return new ProcFile[size];
        }
    };
}
