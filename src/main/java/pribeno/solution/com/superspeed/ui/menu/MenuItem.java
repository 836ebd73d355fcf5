/*
 * Mutable data for one drawer row. The first constructor builds a selectable entry with an id, and
 * the second builds a header whose id stays 0.
 */
package pribeno.solution.com.superspeed.ui.menu;

public class MenuItem {
    public String title;
    public boolean isAction;
    public int icon;
    public boolean isHeader;
    public int id;
    public MenuItem(int id,int icon,String title,boolean isAction){
        this.title=title;
        this.id=id;
        this.isAction=isAction;
        this.icon=icon;
    }
    public MenuItem(boolean isHeader,int icon,String title){
        super();
        this.isHeader=isHeader;
        this.icon=icon;
        this.title=title;

    }
}
