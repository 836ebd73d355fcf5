/*
 * Gson model of an ads entry's key block: five strings, of which AdsResponse getters read popup,
 * appid and thumbai.
 */
package pribeno.solution.com.superspeed.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeyModel {

  @SerializedName("popup")
  @Expose
  public String popup;
  @SerializedName("video")
  @Expose
  public String video;
  @SerializedName("banner")
  @Expose
  public String banner;
  @SerializedName("appid")
  @Expose
  public String appid;
  @SerializedName("thumbai")
  @Expose
  public String thumbai;

}
