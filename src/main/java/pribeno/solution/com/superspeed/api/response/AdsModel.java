/*
 * Gson model for one ads-list entry, pairing a type string with nested keys.
 */
package pribeno.solution.com.superspeed.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsModel {

  @SerializedName("key")
  @Expose
  public KeyModel key;
  @SerializedName("type")
  @Expose
  public String type;

}
