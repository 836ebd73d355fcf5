/*
 * Immutable value holding an alarm's hour, minutes, label, ringtone and vibrate flag. Instances
 * come only from the nested Builder, which starts either empty or as a copy of an existing Alarm
 * through toBuilder. autoBuild checks that all five properties were set before calling the private
 * constructor. equals compares against any Alarm through its accessors, and hashCode mixes the
 * same five fields, so the two stay consistent.
 */
package pribeno.solution.com.superspeed.alarm;

final class AutoValue_Alarm extends Alarm {

  private final int hour;
  private final int minutes;
  private final String label;
  private final String ringtone;
  private final boolean vibrates;

  private AutoValue_Alarm(
      int hour,
      int minutes,
      String label,
      String ringtone,
      boolean vibrates) {
    this.hour = hour;
    this.minutes = minutes;
    this.label = label;
    this.ringtone = ringtone;
    this.vibrates = vibrates;
  }

  @Override
  public int hour() {
    return hour;
  }

  @Override
  public int minutes() {
    return minutes;
  }

  @Override
  public String label() {
    return label;
  }

  @Override
  public String ringtone() {
    return ringtone;
  }

  @Override
  public boolean vibrates() {
    return vibrates;
  }

  @Override
  public String toString() {
    return "Alarm{"
        + "hour=" + hour + ", "
        + "minutes=" + minutes + ", "
        + "label=" + label + ", "
        + "ringtone=" + ringtone + ", "
        + "vibrates=" + vibrates
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Alarm implementation and compares through its accessors. label and ringtone
    // cannot be null here because the Builder rejects null for both.
    if (o instanceof Alarm) {
      Alarm that = (Alarm) o;
      return (this.hour == that.hour())
           && (this.minutes == that.minutes())
           && (this.label.equals(that.label()))
           && (this.ringtone.equals(that.ringtone()))
           && (this.vibrates == that.vibrates());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing the field's hash, and int
    // overflow simply wraps. For example, the hour step with hour 7 gives 1000003 ^ 7 = 1000004.
    // The boolean contributes 1231 or 1237, the same values Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= hour;
    h$ *= 1000003;
    h$ ^= minutes;
    h$ *= 1000003;
    h$ ^= label.hashCode();
    h$ *= 1000003;
    h$ ^= ringtone.hashCode();
    h$ *= 1000003;
    h$ ^= vibrates ? 1231 : 1237;
    return h$;
  }

  @Override
  public Alarm.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Alarm.Builder {
    /**
     * Boxed types let null mean "not set yet", so autoBuild can detect unset int and boolean
     * properties.
     */
    private Integer hour;
    private Integer minutes;
    private String label;
    private String ringtone;
    private Boolean vibrates;
    Builder() {
    }
    /**
     * Copies every property, so a builder obtained from toBuilder can build at once or change only
     * some fields.
     */
    private Builder(Alarm source) {
      this.hour = source.hour();
      this.minutes = source.minutes();
      this.label = source.label();
      this.ringtone = source.ringtone();
      this.vibrates = source.vibrates();
    }
    @Override
    public Alarm.Builder hour(int hour) {
      this.hour = hour;
      return this;
    }
    @Override
    public Alarm.Builder minutes(int minutes) {
      this.minutes = minutes;
      return this;
    }
    @Override
    public Alarm.Builder label(String label) {
      // Null is rejected when the value is set rather than at build time, so the failure points at
      // the caller that passed it.
      if (label == null) {
        throw new NullPointerException("Null label");
      }
      this.label = label;
      return this;
    }
    @Override
    public Alarm.Builder ringtone(String ringtone) {
      if (ringtone == null) {
        throw new NullPointerException("Null ringtone");
      }
      this.ringtone = ringtone;
      return this;
    }
    @Override
    public Alarm.Builder vibrates(boolean vibrates) {
      this.vibrates = vibrates;
      return this;
    }
    @Override
    Alarm autoBuild() {
      // Collects the name of every unset property so that one exception reports all of them. For
      // example, with only hour and label set, the message ends in " minutes ringtone vibrates".
      String missing = "";
      if (hour == null) {
        missing += " hour";
      }
      if (minutes == null) {
        missing += " minutes";
      }
      if (label == null) {
        missing += " label";
      }
      if (ringtone == null) {
        missing += " ringtone";
      }
      if (vibrates == null) {
        missing += " vibrates";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot throw here because the check above ensured no field is null.
      return new AutoValue_Alarm(
          this.hour,
          this.minutes,
          this.label,
          this.ringtone,
          this.vibrates);
    }
  }

}
