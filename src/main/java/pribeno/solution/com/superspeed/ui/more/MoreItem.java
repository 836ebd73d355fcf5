/*
 * Holds one card's data: an id that MoreItemUtils maps to a screen, the card's texts, and drawable
 * and colour resource ids.
 */
package pribeno.solution.com.superspeed.ui.more;

public class MoreItem {

    public int id;
    public String title;
    public String des;
    public String active;
    public int icon;
    public int color;

    public MoreItem(int id, String title, String des, String active, int icon, int color) {
        this.id = id;
        this.title = title;
        this.des = des;
        this.active = active;
        this.icon = icon;
        this.color = color;
    }
}
