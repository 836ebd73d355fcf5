package pribeno.solution.com.superspeed.bean;

/**
 * Sticky event telling the home screen that a feature finished, so it reloads its figures.
 */
public class MessageEvent {
    public int type;

    public MessageEvent(int type) {
        this.type = type;
    }
}
