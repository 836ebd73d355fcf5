/*
 * Holds the binding variable id table, whose only entry, _all, is 0.
 */
package pribeno.solution.com.superspeed;

public class BR {
  public static final int _all = 0;
}
