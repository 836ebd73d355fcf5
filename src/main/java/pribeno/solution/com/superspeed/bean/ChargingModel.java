package pribeno.solution.com.superspeed.bean;

/**
 * One charging session row of ChargingDataBase, keyed by title. Times are epoch milliseconds,
 * percentages battery levels; active is 1 when the charging report is on, 0 when off.
 */
public class ChargingModel {
    public String title;
    public long percentage_start;
    public long percentage_end;
    public long time_start;
    public long time_end;
    public int active;
}
