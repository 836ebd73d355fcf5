/*
 * Gson model of the ads and config response: update prompt fields, share and more-apps links, a
 * ConfigModel and a list of AdsModel entries. The index-based getters read one entry of that list
 * and fall back to an empty string when EmptyUtils finds the list empty, the index is at or past
 * its end, or the needed nested value is empty, so callers can probe indexes without catching
 * errors.
 */
package pribeno.solution.com.superspeed.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pribeno.solution.com.superspeed.utils.EmptyUtils;

public class AdsResponse {

  @SerializedName("update_title")
  @Expose
  public String updateTitle;
  @SerializedName("update_message")
  @Expose
  public String updateMessage;
  @SerializedName("update_url")
  @Expose
  public String updateUrl;
  @SerializedName("update_status")
  @Expose
  public Integer updateStatus;
  @SerializedName("link_share")
  @Expose
  public String linkShare;
  @SerializedName("link_more_apps")
  @Expose
  public String linkMoreApps;

  @SerializedName("config")
  @Expose
  public ConfigModel config;

  @SerializedName("ads")
  @Expose
  public List<AdsModel> ads = null;

  @SerializedName("shortcut")
  @Expose
  public List<Object> shortcut = null;

  /**
   * Returns the entry's popup key as stored, with no separate emptiness check on popup itself,
   * unlike getAppID.
   */
  public String getKeyPopup(int index) {
    if (EmptyUtils.isEmpty(this.ads))
      return "";
    else
    if (ads.size() <= index)
      return "";
    else
    if (EmptyUtils.isEmpty(ads.get(index).key))
      return "";
    else
      return ads.get(index).key.popup;
  }

  public String getTypeAds(int index) {
    if (EmptyUtils.isEmpty(this.ads))
      return "";
    else
    if (ads.size() <= index)
      return "";
    else
    if (EmptyUtils.isEmpty(ads.get(index).type))
      return "";
    else
      return ads.get(index).type;
  }

  /**
   * Reports -1 rather than 0 when EmptyUtils finds the list empty; a three-entry list returns 3.
   */
  public int sizeAds(){
    if (EmptyUtils.isEmpty(this.ads))
      return -1;
    else
      return ads.size();
  }

  /**
   * Also checks appid, so an entry whose key exists but whose appid is empty still yields an empty
   * string.
   */
  public String getAppID(int index) {
    if (EmptyUtils.isEmpty(this.ads))
      return "";
    else
    if (ads.size() <= index)
      return "";
    else
    if (EmptyUtils.isEmpty(ads.get(index).key))
      return "";
    else if (EmptyUtils.isEmpty(ads.get(index).key.appid))
      return "";
    else
      return ads.get(index).key.appid;
  }

  public String getKeyNative(int index) {
    if (EmptyUtils.isEmpty(this.ads))
      return "";
    else
    if (ads.size() <= index)
      return "";
    else
    if (EmptyUtils.isEmpty(ads.get(index).key))
      return "";
    else
      return ads.get(index).key.thumbai;
  }

}
