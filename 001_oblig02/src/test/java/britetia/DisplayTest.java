/*
 * Drives Display's number entry and its button hit-testing with points like those a mouse listener
 * would pass. No window is ever shown.
 */
package britetia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;

import org.junit.jupiter.api.Test;

class DisplayTest {

    /** The centre of the key for a digit. */
    static Point key(int digit) {
        // Keys start at x 40 and sit 60 apart, each 56 wide, so 40 + digit*60 + 28 is a key's
        // centre. For 7 that gives x 488. The y of 128 is 28 below the top of the key row at 100.
        return new Point(40 + digit * 60 + 28, 128);
    }

    @Test
    void anEntryAsTheViewDrivesIt() {
        Display display = new Display();
        // The alarm-hour button lies outside the key row, so a click on it ends an entry.
        Point hour = new Point(275, 325);
        assertEquals(Display.State.IDLE, display.readerState(hour));

        display.read();
        assertEquals(Display.State.READING, display.readerState(key(7)));
        assertEquals(Display.State.READING, display.readerState(key(3)));
        assertEquals(Display.State.READING, display.readerState(key(0)));
        // A click off the keys ends the entry with READY, and the digits typed, 7, 3 and 0, read
        // as 730.
        assertEquals(Display.State.READY, display.readerState(hour));
        assertEquals(730, display.getRead());
        // Once READY is given the entry is over, so even a point on a key gives IDLE and adds no
        // digit.
        assertEquals(Display.State.IDLE, display.readerState(key(1)));

        display.read();
        // An entry ended before any digit reads as 0 instead of failing to parse.
        assertEquals(Display.State.READY, display.readerState(new Point(5, 5)));
        assertEquals(0, display.getRead());
    }

    @Test
    void buttonsByRegion() {
        Display display = new Display();
        // {340, 175} lies in the time area, which has no button, so it maps to 0, like the corner
        // point.
        int[][] points = {
            {5, 5}, {90, 425}, {200, 425}, {390, 425}, {500, 425},
            {275, 325}, {385, 325}, {190, 525}, {490, 525}, {340, 175}
        };
        int[] buttons = {0, 1, 2, 3, 4, 5, 6, 7, 8, 0};
        for (int i = 0; i < points.length; i++) {
            assertEquals(buttons[i], display.getButton(new Point(points[i][0], points[i][1])));
        }
    }
}
