package britetia;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * The clock's face: the time, the alarm, the sensor readings and the buttons, or the keys of a
 * number entry while one runs. The icons are plain drawn shapes in place of missing art.
 */
public class Display extends JPanel {

    /**
     * IDLE while no entry runs, READING after a digit key, READY for the click that ended an
     * entry.
     */
    public enum State { IDLE, READING, READY }

    /**
     * The regions that getButton reports, by the index of the view's buttons array: 1
     * temperature icon, 2 temperature value, 3 light icon, 4 light value, 5 alarm hour, 6 alarm
     * minute, 7 snooze, 8 toggle.
     */
    private static final Rectangle[] BUTTONS = {
        null,
        new Rectangle(60, 390, 60, 70), new Rectangle(130, 390, 160, 70),
        new Rectangle(360, 390, 60, 70), new Rectangle(430, 390, 160, 70),
        new Rectangle(230, 290, 90, 70), new Rectangle(340, 290, 90, 70),
        new Rectangle(60, 490, 260, 70), new Rectangle(360, 490, 260, 70)
    };
    /** The area of the time, where the keys show during an entry. */
    private static final int KEYS_X = 40, KEYS_Y = 100, KEY_SIZE = 56, KEY_STEP = 60;

    private static final Color FACE = new Color(225, 230, 235);
    private static final Color INK = new Color(20, 40, 70);

    private String time = "000000";
    private String alarm = "0000";
    private int temp;
    private int lumi;
    private boolean enabled;

    private boolean reading = false;
    private String digits = "";

    public Display() {
        setBackground(FACE);
    }

    /**
     * Only stores the values; the face shows them at the next repaint.
     */
    public void updateDisplay(String time, String alarm, int temp, int lumi, boolean enabled) {
        this.time = time;
        this.alarm = alarm;
        this.temp = temp;
        this.lumi = lumi;
        this.enabled = enabled;
    }

    /**
     * @return the index of the button under the point, or 0 for none
     */
    public int getButton(Point p) {
        // Starts at 1 because index 0 is null, so that 0 can mean no button.
        for (int i = 1; i < BUTTONS.length; i++) {
            if (BUTTONS[i].contains(p)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Starts a number entry: the face shows the keys 0 to 9 until a click lands elsewhere.
     */
    public void read() {
        reading = true;
        digits = "";
        // Without this the keys would only show at the next update.
        repaint();
    }

    /**
     * IDLE when no entry runs; a digit key adds its digit and gives READING; any other click
     * ends the entry and gives READY.
     */
    public State readerState(Point p) {
        if (!reading) {
            return State.IDLE;
        }
        // Key 7 spans x 460 to 515, so x 488 gives (488 - 40) / 60 = 7 with remainder 28, inside
        // the key. x 98 gives remainder 58, the gap after key 0, and ends the entry. The check p.x
        // >= KEYS_X is needed because x 20 would also divide to 0.
        int key = (p.x - KEYS_X) / KEY_STEP;
        if (p.x >= KEYS_X && key < 10 && (p.x - KEYS_X) % KEY_STEP < KEY_SIZE
                && p.y >= KEYS_Y && p.y < KEYS_Y + KEY_SIZE) {
            // nine digits still fit in an int
            if (digits.length() < 9) {
                // Further digits are ignored, but the click still counts as READING.
                digits += key;
            }
            return State.READING;
        }
        // The click that ends the entry is not reported as a button as well.
        reading = false;
        return State.READY;
    }

    /**
     * @return the number entered, 0 if no digit was
     */
    public int getRead() {
        // Digits come only from keys 0 to 9 and number at most 9, so this always parses; leading
        // zeros drop, "007" gives 7.
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(INK);

        // During an entry only the time gives way to the keys; the alarm and readings still show.
        if (reading) {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 32));
            for (int i = 0; i < 10; i++) {
                Rectangle key = new Rectangle(KEYS_X + i * KEY_STEP, KEYS_Y, KEY_SIZE, KEY_SIZE);
                g.drawRoundRect(key.x, key.y, key.width, key.height, 12, 12);
                centre(g, "" + i, key);
            }
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 64));
            centre(g, digits + "_", new Rectangle(KEYS_X, 170, 10 * KEY_STEP, 80));
        } else {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 110));
            // "073015" shows as "07:30:15".
            centre(g, pairs(time), new Rectangle(0, 100, 680, 150));
        }

        // the alarm: its hour and minute are buttons of their own
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 28));
        centre(g, "ALARM", new Rectangle(60, 290, 150, 70));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 56));
        // The alarm needs at least four characters, hour then minute; substring throws on fewer.
        centre(g, alarm.substring(0, 2), BUTTONS[5]);
        centre(g, ":", new Rectangle(320, 290, 20, 70));
        centre(g, alarm.substring(2, 4), BUTTONS[6]);
        // Any characters past the minute are drawn small beside it.
        if (alarm.length() > 4) {
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 28));
            centre(g, alarm.substring(4), new Rectangle(430, 300, 50, 60));
        }
        if (enabled) {
            g.fillOval(520, 305, 40, 40);
        }

        // the temperature: a thermometer
        Rectangle icon = BUTTONS[1];
        // The tube and the 24-wide bulb share the centre x + 30.
        g.drawRoundRect(icon.x + 24, icon.y + 6, 12, 44, 12, 12);
        g.fillOval(icon.x + 18, icon.y + 44, 24, 24);
        // the light: a sun
        icon = BUTTONS[3];
        g.fillOval(icon.x + 18, icon.y + 23, 24, 24);
        // Eight rays, one every 45 degrees, from radius 17 to 28 around the disc's centre (x + 30,
        // y + 35), clear of its radius of 12.
        for (int a = 0; a < 360; a += 45) {
            double r = Math.toRadians(a);
            g.drawLine(icon.x + 30 + (int) (17 * Math.cos(r)), icon.y + 35 + (int) (17 * Math.sin(r)),
                    icon.x + 30 + (int) (28 * Math.cos(r)), icon.y + 35 + (int) (28 * Math.sin(r)));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
        centre(g, temp + "°", BUTTONS[2]);
        centre(g, "" + lumi, BUTTONS[4]);

        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 7; i <= 8; i++) {
            Rectangle b = BUTTONS[i];
            g.drawRoundRect(b.x, b.y, b.width, b.height, 20, 20);
            centre(g, i == 7 ? "SNOOZE" : "ALARM ON/OFF", b);
        }
    }

    /** "HHmmss" as "HH:mm:ss" */
    private static String pairs(String digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i += 2) {
            if (i > 0) {
                sb.append(':');
            }
            // The min keeps an odd length from running past the end: "12345" gives "12:34:5".
            sb.append(digits, i, Math.min(i + 2, digits.length()));
        }
        return sb.toString();
    }

    private static void centre(Graphics g, String s, Rectangle r) {
        FontMetrics fm = g.getFontMetrics();
        // The baseline sits half the spare height below the top plus the ascent, so the text's
        // line box is centred in r.
        g.drawString(s, r.x + (r.width - fm.stringWidth(s)) / 2,
                r.y + (r.height - fm.getHeight()) / 2 + fm.getAscent());
    }
}
