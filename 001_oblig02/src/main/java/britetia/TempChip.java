/*
 * Stores one settable integer temperature value, which starts at 19.
 */
package britetia;

public class TempChip {

    private int temp;

    public TempChip() {
        temp = 19;
    }

    public void setTemp(int value) {
        temp = value;
    }

    public int getTemp() {
        return temp;
    }
    
}
