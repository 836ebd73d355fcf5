package pribeno.solution.com.superspeed.alarm2.Model;

import java.util.List;

/**
 * The notify config sent by the server: {"list":[{"type":..,"title":..,"message":..,
 * "offset_time_show_notify":..}]}.
 */
public class NotifyResponse {
    public List<NotifyItem> list;

    /**
     * The first item of this type, or null when there is none.
     */
    public NotifyItem getItem(String type) {
        if (list == null) {
            return null;
        }
        for (NotifyItem item : list) {
            if (item != null && item.type != null && item.type.equals(type)) {
                return item;
            }
        }
        return null;
    }
}
