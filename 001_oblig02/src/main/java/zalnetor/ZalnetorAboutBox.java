/*
 * A modal dialog owned by the given frame. It holds one HTML label, is sized to that label by
 * pack, and is disposed when closed.
 */
package zalnetor;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * The About box: the program's name and what it does.
 */
public class ZalnetorAboutBox extends JDialog
{
    public ZalnetorAboutBox(Frame parent)
    {
        // The true makes the dialog modal, so setVisible(true) blocks its caller until the dialog
        // is closed.
        super(parent, "About Zalnetor", true);
        setName("aboutBox");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JLabel text = new JLabel("<html><h2>Zalnetor</h2>Shows six sorting algorithms at work, one comparison and swap at a time.</html>");
        // The empty border adds 12 pixels of padding on every side.
        text.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        add(text, BorderLayout.CENTER);
        pack();
    }
}
