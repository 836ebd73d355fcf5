/*
 * Mutable record of one reminder whose fields map one to one onto MyAlarmDataBase's columns. The
 * constructor takes every field except the id, which the database assigns. setUpdate merges a
 * server NotifyItem into the display texts and offset. Nothing here writes to storage, so a
 * changed model must be passed to MyAlarmDataBase.updateAlarm to be kept.
 */
package pribeno.solution.com.superspeed.alarm2.Model;

/**
 * One stored reminder. title holds the notify type (phone_booster, junk_file, cpu_cooler,
 * battery_save), titleContent the text shown; timeOffset is in minutes.
 */
public class AlarmModel {
    /**
     * Stays 0 until the database sets it; since SQLite row ids start at 1, updateAlarm on an
     * unsaved model changes no row.
     */
    private int id;
    private String title;
    private String time;
    private String wakeType;
    private String repeatType;
    private String repeatCode;
    private String ring;
    private String active;
    private String titleContent;
    private String strButton;
    private String message;
    /**
     * A long, to match the INTEGER column that query reads with getLong.
     */
    private long timeOffset;

    /**
     * The id is not a parameter: it comes from addAlarm or query through setID.
     */
    public AlarmModel(String title, String time, String wakeType, String repeatType, String repeatCode,
                      String ring, String active, String titleContent, String strButton,
                      String message, long timeOffset) {
        this.title = title;
        this.time = time;
        this.wakeType = wakeType;
        this.repeatType = repeatType;
        this.repeatCode = repeatCode;
        this.ring = ring;
        this.active = active;
        this.titleContent = titleContent;
        this.strButton = strButton;
        this.message = message;
        this.timeOffset = timeOffset;
    }

    /**
     * Takes the fresh texts and offset of the server item of this alarm's type; null keeps all.
     */
    public void setUpdate(NotifyItem item) {
        if (item == null) {
            return;
        }
        // Every field is overwritten, including with null when the server item leaves it out.
        titleContent = item.title;
        message = item.message;
        strButton = item.getTextButton();
        // The model changes only in memory; updateAlarm must be called for the new values to last.
        timeOffset = item.offset_time_show_notify;
    }

    /**
     * The row id, set by MyAlarmDataBase when the row is added or read.
     */
    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWakeType() {
        return wakeType;
    }

    public void setWakeType(String wakeType) {
        this.wakeType = wakeType;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public String getRepeatCode() {
        return repeatCode;
    }

    public void setRepeatCode(String repeatCode) {
        this.repeatCode = repeatCode;
    }

    public String getRing() {
        return ring;
    }

    public void setRing(String ring) {
        this.ring = ring;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public String getStrButton() {
        return strButton;
    }

    public void setStrButton(String strButton) {
        this.strButton = strButton;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }
}
