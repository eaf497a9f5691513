/*
 * Draws an int array as bottom-aligned bar buttons on a given panel, each above a hidden strip
 * used for highlighting, with a label tallying comparisons and moves. All components are sized and
 * placed by hand, and draw rebuilds them whenever the array length changes. draw, highlighting and
 * swap each pause the calling thread, which turns a sort calling them into an animation.
 */
package zalnetor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Graph
{
    private
        int delay;
    private final
        int SLEEP = 200;
    private final
        int MARGIN_X = 8,
        MARGIN_Y = 12+12;
    private final
        double FONTSIZE = 1.5;
    private
        JComponent panel;
    private
        JButton[] column;
    private
        JLabel[] hilighter;
    private Color
        colorDefault,
        colorHilight;
    private int
        comparisons,
        moves;
    private int[]
        oldHilight;
    private JLabel
        jStat;

    public Graph(JPanel parent)
    {
        this.panel = parent;
        this.delay = SLEEP;
        // An empty array makes the first draw build its components through prepare.
        this.column = new JButton[0];
        this.comparisons = 0;
        this.moves = 0;
        jStat = new JLabel("Hello");
        jStat.setSize(320,32);
        jStat.setLocation(MARGIN_X,8);
        jStat.setVerticalAlignment(JLabel.TOP);
        panel.add(jStat);
    }

    private void prepare(int columns)
    {
        // Drops the old bars and strips; on the first call column is empty, so hilighter is not
        // read.
        for(int a=0; a<column.length; a++)
        {
            panel.remove(hilighter[a]);
            panel.remove(column[a]);
        }
        column = new JButton[columns];
        hilighter = new JLabel[columns];
        for(int a=0; a<columns; a++)
        {
            column[a] = new JButton("F");
                column[a].setVerticalAlignment(JButton.BOTTOM);
                column[a].setHorizontalAlignment(JButton.CENTER);
                column[a].setBorder(BorderFactory.createRaisedBevelBorder());
            panel.add(column[a]);

            hilighter[a] = new JLabel();
                hilighter[a].setOpaque(true);
                hilighter[a].setVisible(false);
                // Painting the opaque strip in its own foreground color makes it a solid block.
                hilighter[a].setBackground(hilighter[a].getForeground());
            panel.add(hilighter[a]);

        }

        colorDefault = column[0].getBackground();
        colorHilight = column[0].getForeground();
        // Old indices may exceed the new arrays, so no highlights carry over.
        oldHilight = new int[]{};
    }

    public void draw(int[]
        items)
    {
        if(items.length != column.length)
            prepare(items.length);

        // Bars share the width left after margins: 400 pixels and 16 bars give (400 - 8*17) / 16 =
        // 16 each; 24 pixels at the bottom stay free for the strips.
        int
            baseWidth = (panel.getWidth() - MARGIN_X*(column.length+1))/column.length,
            baseHeight = panel.getHeight() - MARGIN_Y - 24,
            height, width;
        // Heights scale so the largest value fills baseHeight: 231 pixels with maximum 16 gives
        // value 8 a height of 115; font size is width / 1.5.
        double
            heightUnit = (double)baseHeight / Math.max(1, getMaxVal(items)),
            fontSize = baseWidth/FONTSIZE;
            Font f = new Font("sans-serif", Font.PLAIN, (int)fontSize);

        for(int a=0; a<items.length; a++)
        {
            // width is the bar's x position: 8 for bar 0 and 32 for bar 1 when bars are 16 wide.
            width = MARGIN_X + (baseWidth+MARGIN_X) * a;
            height = (int)(heightUnit * items[a]);

            column[a].setSize(baseWidth, height);
            column[a].setLocation(width, panel.getHeight() - 24 - height);
            column[a].setText(items[a]+"");
            column[a].setFont(f);

            hilighter[a].setSize(baseWidth, 24);
            hilighter[a].setLocation(width, panel.getHeight() - 24);
        }

        sleep(delay);
    }

    public void swap(int ca, int cb)
    {
        // Frames grow with distance: (8 + 2d) / 2 = 4 + d, so swapping slots 0 and 3 takes 7.
        int steps = MARGIN_X+2*Math.abs(ca - cb);steps/=2;
        Rectangle
            ra = column[ca].getBounds(),
            rb = column[cb].getBounds();
        int
            step = (rb.x-ra.x)/steps;

        for(int a=0; a<steps; a++)
        {
            column[ca].setLocation(ra.x + a*step, ra.y);
            column[cb].setLocation(rb.x + a*-step, rb.y);

            sleep(delay/10);
        }
        // Bars go back to their own slots and trade only heights and labels; the caller must swap
        // its array itself.
        column[ca].setBounds(ra.x, rb.y, ra.width, rb.height);
        column[cb].setBounds(rb.x, ra.y, rb.width, ra.height);

        String
            sa = column[ca].getText(),
            sb = column[cb].getText();
        column[ca].setText(sb);
        column[cb].setText(sa);
    }

    private int getMaxVal(int[] items)
    {
        int ret = 0;
        for(int var : items)
            ret = Math.max(var, ret);
        // At least 1, so all-zero or negative values cannot make draw divide by zero.
        return Math.max(1, ret);
    }

    public void hilight(int... indices)
    {
        hilights(delay, indices);
    }


    /**
     * Restores the previous set, then disables, recolors and underlines the given columns; called
     * with no indices it only clears.
     */
    public void hilights(int delay, int... indices)
    {
        for(int i : oldHilight)
        {
            hilighter[i].setVisible(false);
            column[i].setEnabled(true);
            column[i].setBackground(colorDefault);
        }
        for(int i : indices)
        {
            hilighter[i].setVisible(true);
            column[i].setEnabled(false);
            column[i].setBackground(colorHilight);
        }
        oldHilight = indices;

        sleep(delay);
    }

    /**
     * Flashes every column for one delay, then clears them and waits again.
     */
    public void extremerice()
    {
        int[] all = new int[column.length];
        for(int a=0; a<all.length; a++)
            all[a] = a;
        hilight(all);
        hilight();
    }

    /**
     * Exceptions, including interruption, are ignored, so a pause can end early silently.
     */
    private void sleep(int i)
    {
        try{Thread.sleep(i);}catch(Exception ex){}
    }

    /**
     * The label keeps showing the old counts until increase runs.
     */
    public void reset()
    {
        this.comparisons = 0;
        this.moves = 0;
    }

    public void increase(int cmp, int mov)
    {
        comparisons += cmp;
        moves += mov;
        jStat.setText("Comparisons / Moves:   "+comparisons+" . "+moves);
    }

    public int getDelay()
    {
        return delay;
    }

    public void setDelay(int i)
    {
        delay=i;
    }
}
