/*
 * Holds one notification's text, type and display offset, and maps the type to a button label.
 */
package pribeno.solution.com.superspeed.alarm2.Model;

public class NotifyItem {
    public String title;
    public String message;
    public String type;
    public long offset_time_show_notify;

    public String getTextButton() {
        // A null type throws NullPointerException here, and unknown types yield an empty label.
        switch (type) {
            case "phone_booster":
                return "OPTIMIZE";
            case "battery_save":
                return "OPTIMIZE";
            case "cpu_cooler":
                return "FIX";
            case "junk_file":
                return "CLEAN";
        }


        return "";
    }
}
