package jack.com.servicekeep.model;

/**
 * Stand-in for jack.com.servicekeep.model.InfoDevice: this device's record, stored once by
 * VMApplication.initInfoDevice in the Realm stand-in.
 */
public class InfoDevice {
    public String country;
    public String codeApp;
    public String version;
}
