/*
 * Describes one alarm as an immutable value (time, label, ringtone and vibration) with an abstract
 * Builder. toBuilder starts a copy that can be edited.
 */
package pribeno.solution.com.superspeed.alarm;

/**
 * Value type of one alarm; AutoValue_Alarm is its only implementation.
 */
public abstract class Alarm {

    public abstract int hour();

    public abstract int minutes();

    public abstract String label();

    public abstract String ringtone();

    public abstract boolean vibrates();

    public abstract Builder toBuilder();

    public abstract static class Builder {

        public abstract Builder hour(int hour);

        public abstract Builder minutes(int minutes);

        public abstract Builder label(String label);

        public abstract Builder ringtone(String ringtone);

        public abstract Builder vibrates(boolean vibrates);

        /**
         * Package-private, so only code in this package can finish a build.
         */
        abstract Alarm autoBuild();
    }
}
