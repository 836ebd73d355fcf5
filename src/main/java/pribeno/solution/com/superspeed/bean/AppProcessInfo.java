/*
 * Holds one entry of the cleaning lists as a mutable bean and carries it across Intents through
 * Parcelable. writeToParcel and the Parcel constructor must handle the same nine fields in the
 * same order. A field added to one side and not the other shifts every later read. The Drawable
 * icon is the only field left out of the parcel.
 */
package pribeno.solution.com.superspeed.bean;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app, process or file in the cleaning lists. memory is in bytes. The icon is not parceled,
 * so it is null after the entry crosses an Intent.
 */
public class AppProcessInfo implements Parcelable {
    private String appName;
    private Drawable icon;
    private long memory;
    private boolean check;
    private String path;
    private String processName;
    /**
     * Not set by either constructor that takes values, so it stays 0 unless setPid is called.
     */
    private int pid;
    private int uid;
    /**
     * Defaults to false and is only changed through setSystem or unparceling.
     */
    private boolean system;
    private String appPkg;

    /**
     * Leaves every field null, 0 or false for callers that fill the entry through setters.
     */
    public AppProcessInfo() {
    }

    /**
     * An installed app: the package is both its package and its process name.
     */
    public AppProcessInfo(String appName, Drawable icon, long memory, String appPkg, String path, int uid, boolean check) {
        this.appName = appName;
        this.icon = icon;
        this.memory = memory;
        this.appPkg = appPkg;
        // The process name is copied from the package, so the two stay equal until a setter
        // changes one.
        this.processName = appPkg;
        this.path = path;
        this.uid = uid;
        this.check = check;
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected AppProcessInfo(Parcel in) {
        appName = in.readString();
        memory = in.readLong();
        // Any nonzero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        check = in.readByte() != 0;
        path = in.readString();
        processName = in.readString();
        pid = in.readInt();
        uid = in.readInt();
        system = in.readByte() != 0;
        appPkg = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds the object
     * from a Parcel.
     */
    public static final Creator<AppProcessInfo> CREATOR = new Creator<AppProcessInfo>() {
        @Override
        public AppProcessInfo createFromParcel(Parcel in) {
            return new AppProcessInfo(in);
        }

        @Override
        public AppProcessInfo[] newArray(int size) {
            // The array comes back with every slot null; the framework fills it.
            return new AppProcessInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeLong(memory);
        // Booleans travel as a single byte, 1 or 0, to pair with readByte on the other side.
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeString(path);
        dest.writeString(processName);
        dest.writeInt(pid);
        dest.writeInt(uid);
        dest.writeByte((byte) (system ? 1 : 0));
        dest.writeString(appPkg);
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Named setAppIcon although the getter is getIcon; the icon set here is lost on parceling.
     */
    public void setAppIcon(Drawable icon) {
        this.icon = icon;
    }

    public long getMemory() {
        return memory;
    }

    public void setMemory(long memory) {
        this.memory = memory;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public String getAppPkg() {
        return appPkg;
    }

    public void setAppPkg(String appPkg) {
        this.appPkg = appPkg;
    }
}
