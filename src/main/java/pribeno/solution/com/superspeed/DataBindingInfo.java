/*
 * Declares an empty class with no fields or methods.
 */
package pribeno.solution.com.superspeed;

public class DataBindingInfo {
}
