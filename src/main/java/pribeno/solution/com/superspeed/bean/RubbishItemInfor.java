package pribeno.solution.com.superspeed.bean;

import java.util.List;

/**
 * A group of the junk list (app cache, system cache, logs, temp files, obsolete APKs) with its
 * entries.
 */
public class RubbishItemInfor {
    private final int iconRes;
    private final String name;
    private boolean checked;
    private final List<AppProcessInfo> childList;

    public RubbishItemInfor(int iconRes, String name, boolean checked, List<AppProcessInfo> childList) {
        this.iconRes = iconRes;
        this.name = name;
        this.checked = checked;
        this.childList = childList;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    /**
     * Sum of the entries' memory; with onlyChecked, of the checked entries only.
     */
    public long getGroupSize(boolean onlyChecked) {
        long size = 0;
        if (childList != null) {
            for (AppProcessInfo info : childList) {
                if (!onlyChecked || info.isCheck()) {
                    size += info.getMemory();
                }
            }
        }
        return size;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<AppProcessInfo> getChildList() {
        return childList;
    }
}
