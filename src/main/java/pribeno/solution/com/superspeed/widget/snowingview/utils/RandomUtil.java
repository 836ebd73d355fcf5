/*
 * Static helpers that draw random ints and floats from one shared java.util.Random, either from
 * zero up to a bound or within a [min, max) range.
 */
package pribeno.solution.com.superspeed.widget.snowingview.utils;

import java.util.Random;

public class RandomUtil {

    private static final Random RANDOM = new Random();

    private RandomUtil() {
    }

    public static int nextInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    public static float nextFloat(float max) {
        return RANDOM.nextFloat() * max;
    }

    //[min,max)
    public static int nextInt(int min, int max) {
        // Equal bounds return min directly, because Random.nextInt(0) would throw.
        if (min == max) {
            return min;
        } else {
            return min + RANDOM.nextInt(max - min);
        }
    }

    public static float nextFloat(float min, float max) {
        if (min == max) {
            return min;
        } else {
            return min + (max - min) * RANDOM.nextFloat();
        }
    }
}
