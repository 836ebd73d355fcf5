/*
 * Automates a cache clear in the on-screen settings page: when this app's own toast with the
 * clear_cache_m text appears, it clicks the first node whose text matches "Storage" and then the
 * first Button whose text matches "Clear Cache". onServiceConnected sends a broadcast and sets the
 * service info so that only notification-state events arrive, which includes toasts.
 * onAccessibilityEvent logs each event, lets checkIfSingleClearCache filter it, and then searches
 * from the root of the active window. getEventType and getEventText only turn event data into
 * strings for the log and the text comparison.
 */
package pribeno.solution.com.superspeed.utils;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import java.util.List;

import pribeno.solution.com.superspeed.R;

/**
 * Accessibility service that, when this app shows its own clear-cache toast, clicks "Storage" and
 * then a "Clear Cache" button found in the active window.
 */
public class GlobalAccessService extends AccessibilityService{


    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Below API 16 every event is ignored, so no logging and no clicks happen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            // getEventType gives a readable type name, and getEventText joins the text pieces.
            Log.v("GlobalAccessService", String.format(
                    "onAccessibilityEvent: [type] %s [class] %s [package] %s [time] %s [fullscreen] %s [text] %s",
                    getEventType(event), event.getClassName(), event.getPackageName(),
                    event.getEventTime(), Boolean.toString(event.isFullScreen()), getEventText(event)));

            // Any exception, including a root node that is null, is printed and the event is
            // dropped without further clicks.
            try {
                if(checkIfSingleClearCache(event)) {
                    System.out.println("GlobalAccessService.onAccessibilityEvent1 ");


                    // The toast's own node holds no settings buttons, so the search starts from
                    // the window on screen.
                    AccessibilityNodeInfo rootNode = getRootInActiveWindow();
                    System.out.println("GlobalAccessService.onAccessibilityEvent2 ");
                    // findAccessibilityNodeInfosByText matches case-insensitively on contained
                    // text, so a longer label that contains "Storage" also counts. An empty result
                    // list means nothing is clicked.
                    List<AccessibilityNodeInfo> storageNodes = rootNode.findAccessibilityNodeInfosByText("Storage");
                    // Only the first "Storage" match is clicked
                    for (AccessibilityNodeInfo nodeInfo : storageNodes) {
                            nodeInfo.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                            break;
                    }

                    System.out.println("GlobalAccessService.onAccessibilityEvent3 ");
                    // Searched from the same root node after the "Storage" click has been sent.
                    List<AccessibilityNodeInfo> clearCacheNodes = rootNode.findAccessibilityNodeInfosByText("Clear Cache");
                    for (AccessibilityNodeInfo nodeInfo : clearCacheNodes) {
                        // Only nodes whose class name is exactly android.widget.Button are
                        // clicked, so a plain text label reading "Clear Cache" is skipped. A node
                        // with a null class name throws here, and the catch below ends the
                        // handling.
                        if (nodeInfo.getClassName().equals((Button.class).getName())) {
                            nodeInfo.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                            break;
                        }
                    }
                    System.out.println("GlobalAccessService.onAccessibilityEvent4 ");
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * All four tests must hold: the event is a notification-state change, it comes from this app's
     * package, its class name contains "Toast", and its text equals the resource string after
     * trimming. The trim is needed because getEventText adds a newline after each piece. For
     * example, the single piece "abc" becomes "abc\n" and then "abc". Two pieces "a" and "b"
     * become "a\nb", which matches only if the resource text holds that newline.
     */
    private boolean checkIfSingleClearCache(AccessibilityEvent event) {
        System.out.println("GlobalAccessService.checkIfSingleClearCache1 "+(event.getEventType()==AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED));
        System.out.println("GlobalAccessService.checkIfSingleClearCache2 "+(event.getPackageName().equals(getPackageName())));
        System.out.println("GlobalAccessService.checkIfSingleClearCache3 "+   getEventText(event).length()+" "+
                (getString(R.string.clear_cache_m)).length()+" "+ (getEventText(event).trim().equals(getString(R.string.clear_cache_m).trim())));
        return (event.getEventType()==AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED)
                && event.getPackageName().equals(getPackageName())
                && event.getClassName().toString().contains("Toast") &&
                  getEventText(event).trim().equals(getString(R.string.clear_cache_m).trim());

    }

    /**
     * There is no ongoing feedback to stop, so an interrupt does nothing.
     */
    @Override
    public void onInterrupt() {

    }


    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        System.out.println("GlobalAccessService.onServiceConnected");
        // The broadcast is sent each time the system connects the service, before the event filter
        // is set.
        sendBroadcast(new Intent("com.mobile.settings.junk_clean.action"));
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // This replaces any configured event types, so only notification-state events, such as
        // toasts, reach onAccessibilityEvent. At most one event of this type is delivered per 100
        // ms.
        info.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
        info.notificationTimeout = 100;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK;
        setServiceInfo(info);
    }




    /**
     * Types not listed below, and any combined type flags, return "default".
     */
    private  final String getEventType(AccessibilityEvent event) {
        switch (event.getEventType()) {
            case AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED:
                return "TYPE_NOTIFICATION_STATE_CHANGED";
            case AccessibilityEvent.TYPE_VIEW_CLICKED:
                return ("TYPE_VIEW_CLICKED");
            case AccessibilityEvent.TYPE_VIEW_FOCUSED:
                return ("TYPE_VIEW_FOCUSED");
            case AccessibilityEvent.TYPE_VIEW_LONG_CLICKED:
                return ("TYPE_VIEW_LONG_CLICKED");
            case AccessibilityEvent.TYPE_VIEW_SELECTED:
                return ("TYPE_VIEW_SELECTED");
            case AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED:
                return ("TYPE_VIEW_TEXT_CHANGED");
            case AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED:
                return ("TYPE_WINDOW_STATE_CHANGED");
            case AccessibilityEvent.TYPE_VIEW_HOVER_ENTER:
                return ("TYPE_VIEW_HOVER_ENTER");
            case AccessibilityEvent.TYPE_VIEW_HOVER_EXIT:
                return ("TYPE_VIEW_HOVER_EXIT");
            case AccessibilityEvent.TYPE_TOUCH_EXPLORATION_GESTURE_START:
                return ("TYPE_TOUCH_EXPLORATION_GESTURE_START");
            case AccessibilityEvent.TYPE_TOUCH_EXPLORATION_GESTURE_END:
                return ("TYPE_TOUCH_EXPLORATION_GESTURE_END");
            case AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED:
                return ("TYPE_WINDOW_CONTENT_CHANGED");
            case AccessibilityEvent.TYPE_VIEW_SCROLLED:
                return ("TYPE_VIEW_SCROLLED");
            case AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED:
                return ("TYPE_VIEW_TEXT_SELECTION_CHANGED");
        }
        return ("default");
    }

    /**
     * Each text piece is followed by '\n'. An event with no text gives an empty string.
     */
    private  final String getEventText(AccessibilityEvent event) {
        StringBuilder sb = new StringBuilder();
        for (CharSequence s : event.getText()) {
            sb.append(s);
            sb.append('\n');
        }
        return sb.toString();
    }
}
