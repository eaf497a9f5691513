/*
 * Tests TimeChip's alarm: setting it by "HHmm" string or by int, switching it on and off, and what
 * enabled, soundAlarm and getAlarm report after each step.
 */
package britetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.jupiter.api.Test;

class TimeChipTest {

    @Test
    void enablingAPastTimeSchedulesItTomorrow() {
        TimeChip chip = new TimeChip();
        Calendar past = Calendar.getInstance();
        // Going back two minutes keeps the alarm time clearly in the past. Across midnight that
        // time falls on the day before, and the test then checks nothing.
        past.add(Calendar.MINUTE, -2);
        // a time two minutes ago, unless that was yesterday
        if (past.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            chip.setAlarm(new SimpleDateFormat("HHmm").format(past.getTime()));
            chip.setAlarm(true);
            assertTrue(chip.enabled());
            assertFalse(chip.soundAlarm());
            // Once enabled, getAlarm returns six characters, the time with "00" added. After a
            // plain setAlarm("0730") it returns four.
            assertEquals(new SimpleDateFormat("HHmm").format(past.getTime()) + "00", chip.getAlarm());
        }
    }

    @Test
    void settingATimeDisablesAndADueAlarmSounds() {
        TimeChip chip = new TimeChip();
        assertEquals("0700", chip.getAlarm());
        // setAlarm(60) enables an alarm that is not yet due, and setAlarm(-1) makes soundAlarm
        // true at once. The unit is not shown by this test.
        chip.setAlarm(60);
        assertTrue(chip.enabled());
        assertFalse(chip.soundAlarm());
        // Setting a time by string switches the alarm off again.
        chip.setAlarm("0730");
        assertFalse(chip.enabled());
        assertEquals("0730", chip.getAlarm());
        chip.setAlarm(-1);
        assertTrue(chip.soundAlarm());
        // Switching the alarm off stops a due alarm from sounding.
        chip.setAlarm(false);
        assertFalse(chip.soundAlarm());
    }
}
