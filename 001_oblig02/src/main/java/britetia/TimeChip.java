/*
 * Keeps an alarm in two forms: an HHMM number used while disarmed, and an absolute
 * epoch-millisecond time that is nonzero only while armed. Arming turns the HHMM number into its
 * next future occurrence, and soundAlarm then compares that instant with the clock. It also stores
 * two threshold values with paired getters and setters.
 */
package britetia;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeChip {
    
    private SimpleDateFormat sdf;

    private int limLumi;
    private int limTemp;
    private int alarmBase;
    private long alarmUT;

    public TimeChip() {
        limLumi = 75;
        limTemp = 17;
        alarmBase = 700;
        sdf = new SimpleDateFormat("HHmmss");
    }

    public String getTime() {
        return sdf.format(System.currentTimeMillis());
    }

    public String getAlarm() {
        if (alarmUT > 0) {
            return sdf.format(alarmUT);
        } else {
            // When disarmed, the time is rebuilt from the HHMM number, so 700 gives h=7 and m=0,
            // which formats as "0700".
            int m = alarmBase % 100;
            int h = alarmBase / 100;
            return String.format("%02d%02d", h, m);
        }
    }

    public boolean enabled() {
        return alarmUT > 0;
    }

    /**
     * Expects at least four digit characters in HHMM form, disarms the alarm and stores "0630" as
     * 630.
     */
    public void setAlarm(String time) {
        alarmUT = 0;
        int h = Integer.parseInt(time.substring(0, 2));
        int m = Integer.parseInt(time.substring(2, 4));
        alarmBase = h*100+m;
    }

    /**
     * Set alarm time the given number of seconds from now
     */
    public void setAlarm(int distance) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.SECOND, distance);
        alarmUT = now.getTimeInMillis();
    }

    public void setAlarm(boolean enabled) {
        if (!enabled) {
            alarmUT = 0;
        } else {
            int m = alarmBase % 100;
            int h = alarmBase / 100;
            Calendar now = Calendar.getInstance();
            Calendar zilch = Calendar.getInstance();
            zilch.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH), h, m, 0);
            // A time that has already passed today moves to the same time tomorrow.
            if (zilch.before(now)) {
                zilch.add(Calendar.HOUR_OF_DAY, 24);
            }
            alarmUT = zilch.getTimeInMillis();
        }
    }

    public int limLumi() {
        return limLumi;
    }

    public void limLumi(int value) {
        limLumi = value;
    }

    public int limTemp() {
        return limTemp;
    }

    public void limTemp(int value) {
        limTemp = value;
    }
    
    /**
     * True once an armed alarm time has been reached.
     */
    public boolean soundAlarm() {
        return (alarmUT > 0 && alarmUT <= System.currentTimeMillis());
    }


}
