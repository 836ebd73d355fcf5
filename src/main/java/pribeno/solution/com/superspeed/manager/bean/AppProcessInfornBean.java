package pribeno.solution.com.superspeed.manager.bean;

import android.os.Parcel;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;

/**
 * The running-app entry of the legacy CPU screens: the same fields as AppProcessInfo, parceled
 * under its own CREATOR so lists of it read back as this type.
 */
public class AppProcessInfornBean extends AppProcessInfo {

    public AppProcessInfornBean() {
    }

    protected AppProcessInfornBean(Parcel in) {
        super(in);
    }

    public static final Creator<AppProcessInfornBean> CREATOR = new Creator<AppProcessInfornBean>() {
        @Override
        public AppProcessInfornBean createFromParcel(Parcel in) {
            return new AppProcessInfornBean(in);
        }

        @Override
        public AppProcessInfornBean[] newArray(int size) {
            return new AppProcessInfornBean[size];
        }
    };
}
