/*
 * Stores one settable integer lumi value, which starts at 72.
 */
package britetia;

public class LumiChip {

    private int lumi;

    public LumiChip() {
        lumi = 72;
    }

    public void setLumi(int value) {
        lumi = value;
    }

    public int getLumi() {
        return lumi;
    }
    
}
