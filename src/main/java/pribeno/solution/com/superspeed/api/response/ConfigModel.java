/*
 * Gson model of the config block: integer settings for banner ads and for popups at app open, app
 * close, start time and time offset, each null when absent from the JSON.
 */
package pribeno.solution.com.superspeed.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigModel {

  @SerializedName("show_banner_ads")
  @Expose
  public Integer showBannerAds;
  @SerializedName("open_app_show_popup")
  @Expose
  public Integer openAppShowPopup;
  @SerializedName("offset_time_show_popup")
  @Expose
  public Integer offsetTimeShowPopup;
  @SerializedName("time_start_show_popup")
  @Expose
  public Integer timeStartShowPopup;
  @SerializedName("close_app_show_popup")
  @Expose
  public Integer closeAppShowPopup;
}
