/*
 * Explodes the children of a RecyclerView one at a time in random order, then reports that it is
 * done. explodeAnimationNew fills the static map with keys "0" to "n-1" for n entries, each
 * mapping to a child index. explode then runs a Handler chain that reschedules itself: it picks a
 * random remaining key, explodes that child if it exists and removes the key. Once the map is
 * empty it calls onFinish(true).
 */
package pribeno.solution.com.superspeed.ui.batery;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;

import tyrantgit.explosionfield.ExplosionField;

public class ExplodeAnimation {
    /**
     * Shared by every chain, since both the field and the methods are static.
     */
    public static HashMap<String, Integer> map = new HashMap<>();

    public static void explodeAnimationNew(ArrayList<AppProcessInfo> appProcessInfos, RecyclerView gridView, ExplosionField explosionField, OnFinishKill onFinishKill) {
        map.clear();
        map = new HashMap<String, Integer>();
        int index = 0;
        for (AppProcessInfo appProcessInfo : appProcessInfos) {
            System.out.println("appProcessInfo" + appProcessInfo);
            map.put(String.valueOf(index), index);
            index++;
        }

        explode(gridView, explosionField, onFinishKill);
    }

    public static void explode(final RecyclerView gridView, final ExplosionField explosionField, final OnFinishKill onFinishKill) {
        // Waits 80 to 129 ms between explosions; new Handler() binds to the calling thread's
        // Looper, so that thread must have one.
        long delayMs = (new Random().nextInt(50)) + 80;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String keyID = getKeyID();
                if (keyID == null || keyID == "") {
                    if (onFinishKill != null) {
                        onFinishKill.onFinish(true);
                    }
                    return;
                } else {
                    if (gridView.getChildAt(map.get(keyID)) != null) {
                        explosionField.explode(gridView.getChildAt(map.get(keyID)));
                    }
                    map.remove(keyID);
                    explode(gridView, explosionField, onFinishKill);
                }
            }
        }, delayMs);
    }

    private static String getKeyID() {
        if (map != null && map.size() > 0) {
            List<String> mapKeys = new ArrayList<>(map.keySet());
            return mapKeys.get(new Random().nextInt(mapKeys.size()));
        }
        // An empty string means no keys are left, which explode treats as the end of the chain.
        return "";
    }


    public interface OnFinishKill {
        void onFinish(boolean isOk);
    }

}
