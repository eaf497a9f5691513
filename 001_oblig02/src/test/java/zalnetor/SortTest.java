/*
 * Runs each Sort subclass on one ten-item array with duplicates, drawn on a Graph over a panel
 * that is never put on screen. It then checks that the array was sorted in place and that the
 * counter label shows non-zero comparisons and moves. A separate test checks how bar heights scale
 * for values taller than the panel.
 */
package zalnetor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.function.BiFunction;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class SortTest {
    static void sorts(BiFunction<Graph, int[], Sort> sort) throws InterruptedException
    {
        JPanel panel = new JPanel(null);
        // The heights asserted below depend on this fixed size.
        panel.setSize(400, 279);
        Graph graph = new Graph(panel);
        // A delay of 0 keeps the animation from slowing the test.
        graph.setDelay(0);
        // The two 1s and two 3s check how each sort handles equal values.
        int[] items = {5, 3, 9, 1, 1, 7, 2, 8, 3, 6};
        graph.draw(items);
        Sort thread = sort.apply(graph, items);
        thread.start();
        // The join waits at most a minute, which matters most for SortWut and SortStooge. A sort
        // still running then usually fails the assert below.
        thread.join(60000);
        assertArrayEquals(new int[] {1, 1, 2, 3, 3, 5, 6, 7, 8, 9}, items);
        String counters = "";
        for(Component c : panel.getComponents())
            if(c instanceof JLabel && ((JLabel)c).getText() != null)
                counters += ((JLabel)c).getText();
        // The texts of all labels are joined, and the pattern needs both counts to begin with a
        // digit from 1 to 9.
        assertTrue(counters.matches("Comparisons / Moves:   [1-9]\\d* \\. [1-9]\\d*"), counters);
    }

    @Test
    void valuesTallerThanThePanelStillShowTheirBars()
    {
        JPanel panel = new JPanel(null);
        panel.setSize(400, 279);
        Graph graph = new Graph(panel);
        graph.setDelay(0);
        graph.draw(new int[] {500, 900});
        String heights = "";
        for(Component c : panel.getComponents())
            if(c instanceof JButton)
                heights += c.getHeight() + " ";
        // The tallest value, 900, gets 231 and 500 gets 500/900 of that, 128, so heights are
        // scaled to the largest value instead of clipped.
        assertEquals("128 231 ", heights);
    }

    @Test
    void shell() throws InterruptedException { sorts(SortShell::new); }

    @Test
    void quick() throws InterruptedException { sorts(SortQuick::new); }

    @Test
    void wut() throws InterruptedException { sorts(SortWut::new); }

    @Test
    void ed() throws InterruptedException { sorts(SortEd::new); }

    @Test
    void bubble() throws InterruptedException { sorts(SortBubble::new); }

    @Test
    void stooge() throws InterruptedException { sorts(SortStooge::new); }
}
