/*
 * Plain holder for a push's message, title, id and type strings.
 */
package pribeno.solution.com.superspeed.firebase;

public class NotifyData {
    public String message;
    public String title;
    public String pushId;
    public String pushType;
}
